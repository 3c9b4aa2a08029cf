package app.config2;

import com.alnolin.sdk.core.config.ConfigManager;

import sync.ConfigListener;
import sync.ResponseListener;

public final class ConfigRequestAdapter implements ResponseListener {

  public final ConfigFileStore loader;
  public final ConfigListener<ConfigManager> listener;

  public ConfigRequestAdapter(ConfigFileStore loader, ConfigDownloadCallback listener) {
    this.loader = loader;
    this.listener = listener;
  }
}
