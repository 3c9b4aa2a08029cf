package app.config2;

import com.alnolin.sdk.core.config.ConfigManager;

import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import exceptions.ConfigParseException;
import lottie.network.LottieCacheManager;
import sync.ConfigListener;
import sync.ResponseListener;

public final class ConfigRequestAdapter implements ResponseListener {

  public final ConfigFileStore loader;
  public final ConfigListener<ConfigManager> listener;

  public ConfigRequestAdapter(ConfigFileStore loader, ConfigDownloadCallback listener) {
    this.loader = loader;
    this.listener = listener;
  }

  /**
   * A downloaded config is parsed first; only a readable one is cached (with the server's cache id,
   * sent back as If-Modified-Since next time) and handed to the listener.
   */
  @Override
  public void onSuccess(String body, String cacheId) {
    ConfigManager config;
    try {
      config = new ConfigManager(body);
    } catch (ConfigParseException e) {
      onFailure(e);
      return;
    }
    SharedPreferences preferences = loader.preferences;
    if (preferences != null && cacheId != null) {
      preferences.edit().putString("LEGOConfigurationBackendCacheId", cacheId).apply();
    }
    if (LottieCacheManager.legoConfig != null) {
      LottieCacheManager.legoConfig.saveConfig(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
    }
    listener.onConfigDownloaded(config);
  }

  /**
   * A failed download keeps the config already applied.
   */
  @Override
  public void onFailure(Throwable throwable) {
    throwable.printStackTrace();
  }
}
