/*
 * Builds the app's single config holder and applies its first config. First it resolves a market
 * locale from the platform locale, the supported markets and the culture overrides. Then it picks
 * a config from the bundled asset, a file injected into external storage, or a disk-cached
 * download, and applies it. When no injected file was used, it may start an HTTPS download, whose
 * result returns through ConfigDownloadCallback. The locale, application and instance live in
 * static fields, so init must run once before other code reads them. Shared preferences carry the
 * chosen locale, the backend cache id and the bundled-config hash across launches.
 */
package app.config2;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;

import okio.Okio;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alnolin.common.legolife.R;
import com.alnolin.sdk.core.config.AppContextHolder;
import com.alnolin.sdk.core.config.ConfigManager;
import com.alnolin.sdk.core.transport.HTTPHeaderAcceptedContent;
import com.alnolin.sdk.core.transport.HTTPHeaderRequestField;
import com.alnolin.sdk.core.util.LEGOConfigFileSource;

import app.config.cache.AppConfigCache;

import okhttp3.internal.cache.DiskLruCache;


import exceptions.ConfigParseException;
import exceptions.MarketException;
import exceptions.NoMarketsException;

import okhttp3.HttpUrl;
import okhttp3.Request;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import market.MarketLocale;

import network.NetworkTransport;


import lottie.network.LottieCacheManager;

import sync.RequestHandler;

import util.AppUtils;

import version.VersionName;

public final class LegoConfigManager  {
  public static Application application;
  /**
   * Market locale resolved by the constructor. ConfigDownloadCallback compares a download's
   * content language against it, and the download URL embeds its code.
   */
  public static MarketLocale currentLocale;
  /**
   * Read only by the constructor to decide whether to consider a download. init resets it to false
   * before constructing.
   */
  public static boolean initialized;
  /**
   * Set by init. A second init call throws while this is non-null.
   */
  public static LegoConfigManager instance;

  public final AppContextHolder settings;
  public final LocalBroadcastManager broadcastManager;
  public final ConfigFileStore dependencies;
  /**
   * Config last passed to applyConfig. A download must carry at least this version to replace it.
   */
  public ConfigManager config;

  /**
   * Runs the whole startup sequence in order: locale resolution, config selection, applying, then
   * the optional network request. It throws MarketException with a localized message for a
   * malformed market or override code. It throws NoMarketsException when the market list is empty
   * or an override targets an unlisted market. It throws IllegalStateException when the bundled
   * asset cannot be opened.
   */
  public LegoConfigManager(
          Application application, String baseUrl,
          AppContextHolder settings,
          ConfigFileStore dependencies,
          LocalBroadcastManager broadcastManager, ArrayList<String> market, HashMap<String, String> cultureOverrides) {
    // Stored statically so that applyConfig and ConfigDownloadCallback can load localized strings
    // later.
    LegoConfigManager.application = application;
    this.broadcastManager = broadcastManager;
    this.settings = settings;
    this.dependencies = dependencies;

    MarketLocale locale;
    try {
      LinkedList<MarketLocale> marketsList = new LinkedList<>();
      // MarketLocale parsing can throw MarketException here. The catch below turns that into a new
      // exception with a localized message.
      for(String iso : market)
        marketsList.add(new MarketLocale(iso));

      HashMap<MarketLocale, MarketLocale> overrides = new HashMap<>();
      if (cultureOverrides != null) {
        Set<String> keys = cultureOverrides.keySet();
        for(String key: keys)
          overrides.put(new MarketLocale(key), new MarketLocale(cultureOverrides.get(key)));
      }

      // Overrides are parsed before this check, so a malformed override code surfaces as a market
      // error even when the market list is empty.
      if (marketsList.isEmpty()) throw new NoMarketsException();

      HashMap<String, MarketLocale> languageIsoToMarketIsoMap = new HashMap<>();
      HashMap<String, MarketLocale> regionIsoToMarketIsoMap = new HashMap<>();
      for (MarketLocale lsm : marketsList) {
        String languageIsoKey = lsm.language;
        String regionIsoKey = lsm.region;
        // Markets sharing a language or region overwrite each other. Each map keeps the last
        // market listed for a key, so when two markets share a language, the later one is the
        // language fallback.
        languageIsoToMarketIsoMap.put(languageIsoKey, lsm);
        regionIsoToMarketIsoMap.put(regionIsoKey, lsm);
      }

      // every override is checked against the markets
      Iterator<MarketLocale> overrideIterator = overrides.values().iterator();
      while (overrideIterator.hasNext()) {
        // Only the override target must be a listed market. The override key is a platform locale
        // and need not be listed.
        if (!marketsList.contains(overrideIterator.next())) {
          throw new NoMarketsException();
        }
      }

      MarketLocale defaultLocale = marketsList.get(0);

      // Only the first platform locale is considered. Secondary user languages never influence the
      // market.
      LocaleList localeList = LocaleList.getDefault();
      Locale platformLocale = localeList.get(0);
      locale = new MarketLocale(platformLocale);

      // When the platform locale is not itself a listed market, the fallback order is: an explicit
      // override for it, then a market with the same language, then the first market listed. For
      // example, a platform locale with no override and a language no market uses ends on the
      // first market.
      if (!marketsList.contains(locale)) {
        if (overrides.containsKey(locale)) {
          locale = overrides.get(locale);
        } else if (languageIsoToMarketIsoMap.containsKey(locale.language)) {
          locale = languageIsoToMarketIsoMap.get(locale.language);
        } else {
          locale = marketsList.get(0);
        }
      }

      // Mode 0 is private mode. The same preference file holds the cache id that the cache-id
      // removal below targets.
      SharedPreferences sharedPreferences = application.getSharedPreferences("LEGOConfigFileKey", 0);
      String currentLegoLocale;
      // An empty stored value means no earlier launch recorded a locale, so the cache id is kept.
      if (sharedPreferences != null) {
        currentLegoLocale = sharedPreferences.getString("LEGOConfigurationCurrentLocale", "");
      } else {
        currentLegoLocale = null;
      }
      // a changed market invalidates the backend cache id
      if (currentLegoLocale != null && !currentLegoLocale.isEmpty()
              && !new MarketLocale(currentLegoLocale).equals(locale)) {
        sharedPreferences.edit().remove("LEGOConfigurationBackendCacheId").apply();
      }

      // The resolved code is written on every launch so that the next launch can detect a market
      // change.
      if (sharedPreferences != null) {
        sharedPreferences.edit().putString("LEGOConfigurationCurrentLocale", locale.getCode()).apply();
      }

    } catch (MarketException marketException) {
      // Each known error type is rethrown as a new MarketException whose message is a localized
      // string chosen by the type.
      switch (marketException.type) {
        case InvalidLanguage: {
          String message = application.getString(R.string.lego_market_invalid_language_error);
          throw new MarketException(message);
        }
        case InvalidRegion: {
          String message = application.getString(R.string.lego_market_invalid_region_error);
          throw new MarketException(message);
        }
        case InvalidIdentifier: {
          String message = application.getString(R.string.lego_market_invalid_form_error);
          throw new MarketException(message);
        }
      }
      locale=null;
    } catch (NoMarketsException noMarketsException) {
      String message = application.getString(R.string.lego_marketselector_no_markets);
      throw new NoMarketsException(message);
    }
    // From here on, the static locale is visible to ConfigDownloadCallback and to the download URL
    // built below.
    currentLocale = locale;

    ConfigManager config;
    ByteArrayInputStream cacheStream;

    // Starts as Bundle and changes to Inject or Cached only when one of those configs is accepted.
    LEGOConfigFileSource source = LEGOConfigFileSource.Bundle;

    ConfigFileStore localStore = this.dependencies;

    Context localContext = localStore.context;
    InputStream defaultConfigStream;
    try {
      AssetManager assets = localContext.getAssets();
      // The bundled default is required. Both a missing asset and a missing context leave the
      // stream null, which leads to the IllegalStateException below.
      defaultConfigStream = assets.open("ApplicationConfigurationDefault.json");
    } catch (IOException e) {
      String message =
              localContext.getString(
                      R.string.legocore_config_file_missing_assetsfolder_error,
                      "ApplicationConfigurationDefault.json");
      defaultConfigStream = null;
    } catch (NullPointerException e) {
      String message = localContext.getString(R.string.legocore_config_missing_assetsfolder_error);
      defaultConfigStream = null;
    }

    if (defaultConfigStream == null) {
      String message = localStore.application.getString(R.string.legocore_missing_configfile_exception);
      throw new IllegalStateException(message);
    }

    String defaultFileContent;
    try {
      // The finally block closes the asset stream even when readText throws.
      defaultFileContent = kotlin.io.TextStreamsKt.readText(new java.io.InputStreamReader(defaultConfigStream, java.nio.charset.StandardCharsets.UTF_8));
    } finally {
      closeQuietly(defaultConfigStream);
    }
    // Only the bundled config is parsed with the resolved locale. Injected and cached configs are
    // parsed from their text alone.
    config = new ConfigManager(defaultFileContent, locale);
    ConfigFileStore configCache = this.dependencies;
    SharedPreferences prefs = configCache.preferences;
    String hash = null;
    // The stored hash lets a changed bundled file discard what was cached for the previous one.
    if (prefs != null) hash = prefs.getString("hashedConfigFile", null);
    // No stored hash means there is nothing to compare yet. The current hash is recorded, if
    // preferences exist, and nothing is evicted.
    if (TextUtils.isEmpty(hash)) {
      String md5Hash = ConfigFileStore.md5Hash(defaultFileContent);
      SharedPreferences prefs2 = configCache.preferences;
      if (prefs2 != null) {
        SharedPreferences.Editor edit = prefs2.edit();
        edit.putString("hashedConfigFile", md5Hash);
        edit.apply();
      }
    } else {
      String md5Hash2 = ConfigFileStore.md5Hash(defaultFileContent);
      // the bundled config changed: drop everything cached
      if (!md5Hash2.equals(hash)) {
        try {
          // Clears both the HTTP response cache and the stored config, so the cached-config step
          // below finds no entry and a stale download cannot override the new bundled file.
          configCache.httpClient.cache().evictAll();
        } catch (IOException e2) {
          e2.printStackTrace();
        }
        Objects.requireNonNull(configCache.cacheManager);
        LottieCacheManager.clearLegoConfig();
      }
    }



    // The injected file lives in the app-specific external files directory. When that directory is
    // unavailable and null is returned, the injected step is skipped.
    File appFileDirectory = localContext.getExternalFilesDir(null);
    FileInputStream injectedConfigStream = null;

    if (appFileDirectory != null) {
      String filePathToSearch = appFileDirectory.getPath();
      Objects.requireNonNull(configCache.configPaths);
      // A hidden placeholder file is created once in that directory and passed to the media
      // scanner. A failure to create it is ignored.
      File keepFile = new File(filePathToSearch, ".legokeep");
      if (!keepFile.exists()) {
        try {
          keepFile.createNewFile();
          String[] keepPathArray = new String[] {keepFile.toString()};
          MediaScannerConnection.scanFile(localContext, keepPathArray, null, null);
        } catch (IOException io) {
        }
      }
      String configFileName = "LEGOCoreConfiguration.json";
      File file = new File(filePathToSearch, configFileName);

      try {
        // A missing file is the common case. It only leaves the stream null, and the bundled
        // config stays selected.
        injectedConfigStream = new FileInputStream(file);
      } catch (IOException e2) {
        String message =
                localContext.getString(R.string.legocore_configuration_no_injectedfile_found_info);
        injectedConfigStream = null;
      } catch (NullPointerException e3) {
        injectedConfigStream = null;
      }
    }

    // A parse failure keeps the current config and the Bundle source. The finally block closes the
    // stream in either case.
    if (injectedConfigStream != null) {
      try {
        ConfigManager newConfig;
        String injectedConfigContent = kotlin.io.TextStreamsKt.readText(new java.io.InputStreamReader(injectedConfigStream, java.nio.charset.StandardCharsets.UTF_8));
        newConfig = new ConfigManager(injectedConfigContent);
        config = newConfig;
        source = LEGOConfigFileSource.Inject;
      } catch (ConfigParseException e3) {
        String message = localStore.application.getString(R.string.legocore_parsing_injected_error);
      } finally {
        closeQuietly(injectedConfigStream);
      }
    }


    cacheStream = null;
    // The disk cache is read only when an injected config was accepted as neither, so an accepted
    // injected file always wins over a cached download.
    if (source != LEGOConfigFileSource.Inject) {
      Objects.requireNonNull(configCache.cacheManager);
      AppConfigCache cache = LottieCacheManager.legoConfig;
      Object cacheLock = cache.lock;

      boolean hasCache;
      // Blocks on the cache lock until the cache finishes opening. An interrupt is swallowed and
      // the wait repeats while the cache is still opening.
      synchronized (cacheLock) {
        while (cache.opening) {
          try {
            cache.lock.wait();
          } catch (InterruptedException e3) {
          }
        }
        try {
          // This first locked pass only tests whether the entry exists and closes the snapshot
          // right away. Any exception counts as no cache.
          DiskLruCache.Snapshot entry = AppConfigCache.cache.get("lego_app_config_key");
          hasCache = (entry != null);
          if (entry != null) {
            entry.close();
          }
        } catch (Exception ioException) {
          ioException.printStackTrace();
          hasCache = false;
        }
      }

      // The second locked pass reads value 0 of the entry fully into memory, so the snapshot can
      // be closed before any parsing happens.
      if (hasCache) {
        Objects.requireNonNull(configCache.cacheManager);
        AppConfigCache configCache2 = LottieCacheManager.legoConfig;
        Object lock = configCache2.lock;
        synchronized (lock) {
          while (configCache2.opening) {
            try {
              configCache2.lock.wait();
            } catch (InterruptedException e) {
            }
          }
          DiskLruCache cache2 = AppConfigCache.cache;
          if (cache2 != null) {
            try {
              DiskLruCache.Snapshot entry = cache2.get("lego_app_config_key");
              if (entry != null) {
                Throwable throwable = null;
                try {
                  byte[] y = Okio.buffer(entry.getSource(0)).readByteArray();
                  cacheStream = new ByteArrayInputStream(y);
                } catch (Throwable e2) {
                  throwable = e2;
                  throw e2;
                } finally {
                  // The snapshot is closed on every path. If closing fails after a read failure,
                  // the close error is attached to the read error as suppressed, so it does not
                  // replace it.
                  if (throwable != null) {
                    try {
                      entry.close();
                    } catch (Throwable th4) {
                      throwable.addSuppressed(th4);
                    }
                  } else {
                    entry.close();
                  }
                }
              }
            } catch (IOException e) {
              // An IOException from get or from the read leaves no cached stream, and the config
              // chosen so far stands.
              cacheStream = null;
              e.printStackTrace();
            }
          }
        }
      }
    }

    if (cacheStream != null) {
      try {
        ConfigManager newConfig;
        String cachedConfigContent = kotlin.io.TextStreamsKt.readText(new java.io.InputStreamReader(cacheStream, java.nio.charset.StandardCharsets.UTF_8));
        newConfig = new ConfigManager(cachedConfigContent);
        // The cached download replaces the current choice only when its version is not lower. For
        // example, with bundled version 5, a cached 5 or 6 is used and a cached 4 is ignored.
        if (Integer.parseInt(config.version)
                <= Integer.parseInt(newConfig.version)) {
          config = newConfig;
          source = LEGOConfigFileSource.Cached;
        }
      } catch (ConfigParseException e7) {
        // An unreadable cached file is deleted, so the next launch does not retry it. The config
        // chosen so far stays.
        String message =
                localStore.application.getString(R.string.legocore_parsing_cached_error);
        String localizedMessage = e7.getLocalizedMessage();
        String message2 =
                localStore.application.getString(R.string.legocore_cache_error_deleting);

        Objects.requireNonNull(localStore.storage);
        LottieCacheManager.clearLegoConfig();
      }
    }


    if (cacheStream == null && injectedConfigStream == null) {
      source = LEGOConfigFileSource.Bundle;
    }
    // Applied before any download, so the kill-switch and version checks and the update broadcast
    // run on the startup config immediately.
    applyConfig(config, source);

    // An accepted injected config turns off the download entirely.
    boolean hasInjectedConfigFile = (source == LEGOConfigFileSource.Inject);

    if (!initialized) {
      // The market code is inserted as a path segment right after a fixed host prefix. A base URL
      // without that prefix is used unchanged.
      String urlString =
              baseUrl.replace("toyshop.example/", "toyshop.example/" + currentLocale.getCode() + "/");
      if (!hasInjectedConfigFile) {
        URL url = null;
        try {
          url = new URL(urlString);
        } catch (MalformedURLException malformedUrlException) {
          url = null;
        }
        // A download needs a URL that parses, is remote and uses https. Any other URL skips the
        // request and leaves the startup config in place.
        boolean canPerformRequest = true;
        if (url == null) {
          String message = application.getString(R.string.lego_url_null_error);
          canPerformRequest = false;
        } else if (!AppUtils.isRemoteUrl(url)) {
          String message = application.getString(R.string.lego_url_invalid_error);
          canPerformRequest = false;
        } else {
          String protocol = url.getProtocol();
          boolean isHttps = protocol.equalsIgnoreCase("https");
          if (isHttps) {
            canPerformRequest = true;
          } else {
            String errorText = application.getString(R.string.lego_url_not_https_error);
            canPerformRequest = false;
          }
        }
        if (canPerformRequest) {
          ConfigDownloadCallback localConfigDownloadCallback =
                  new ConfigDownloadCallback(this);
          ConfigRequestAdapter configRequestAdapter =
                  new ConfigRequestAdapter(this.dependencies, localConfigDownloadCallback);
          // A cache id saved by an earlier successful download is sent as If-Modified-Since, which
          // makes the request conditional on the server's copy having changed.
          String cachedId = null;
          HashMap<String, String> headers = null;
          ConfigFileStore loader = this.dependencies;
          loader.getClass();
          if (loader.preferences != null) {
            SharedPreferences sharedPreferences = loader.preferences;
            cachedId = sharedPreferences.getString("LEGOConfigurationBackendCacheId", null);
            if (cachedId != null) {
              headers = new HashMap<String, String>();
              headers.put(HTTPHeaderRequestField.IfModifiedSince.toString(), cachedId);
            }
          }

          RequestHandler requestHandler = new RequestHandler(loader, configRequestAdapter);
          NetworkTransport remote = loader.network;

          // In offline mode the request handler is failed at once and the network is never
          // touched.
          if (remote.offline) {
            Throwable throwable1 =
                    new Throwable(
                            remote.context.getString(R.string.legotransport_offlinemode_error));
            requestHandler.onFailure(throwable1);
          } else {

            // Appends format=json with ? or &, depending on whether a query exists. For example,
            // .../path becomes .../path?format=json and .../path?a=1 becomes
            // .../path?a=1&format=json. A URL that already contains format=json is left alone.
            if (!urlString.contains("format=json")) {
              String firstCharURI = urlString.contains("?") ? "&" : "?";
              urlString = String.format("%s%s", urlString, firstCharURI + "format=json");
            }

            URL url2 = null;
            try {
              url2 = new URL(urlString);
            } catch (MalformedURLException malformedUrlException) {
              url2 = null;
            }
            // The URL is validated again, because the query string changed after the first check.
            boolean remoteUrl2 = (url2 != null && AppUtils.isRemoteUrl(url2));

            if (remoteUrl2) {
              Request.Builder headerBuilder = new Request.Builder();
              URL finalUrl = url2;
              String urlStringToRequest = finalUrl.toString();
              HttpUrl.Builder urlBuilder = HttpUrl.get(urlStringToRequest).newBuilder();
              headerBuilder.url(urlBuilder.build());
              HTTPHeaderAcceptedContent content = HTTPHeaderAcceptedContent.JSON;
              headerBuilder.addHeader(
                      HTTPHeaderRequestField.ContentType.toString(),
                      content.toString());
              headerBuilder.addHeader(
                      HTTPHeaderRequestField.Accept.toString(),
                      content.toString());
              // A random UUID tags the request. The handler is stored in pendingRequests under
              // that same tag, so the response can be matched to it.
              UUID uuid = UUID.randomUUID();
              headerBuilder.tag(Object.class, uuid);
              if (headers != null) {
                Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
                for (;iterator.hasNext();) {
                  Map.Entry<String, String> header = iterator.next();
                  headerBuilder.addHeader(header.getKey(), header.getValue());
                }
              }
              Request request = headerBuilder.build();
              Object tag = request.tag(Object.class);

              remote.pendingRequests.put(Object.class.cast(tag), requestHandler);

              // The call is enqueued asynchronously. The constructor returns without waiting for
              // the response.
              loader.httpClient.newCall(request).enqueue(remote.new ResponseCallback());
            } else {
              Throwable throwable1 =
                      new Throwable(
                              remote.context.getString(R.string.legotransport_invalid_url_error));
              requestHandler.onFailure(throwable1);
            }


          }
        }
      }
    }
  }

  /**
   * Must be called once per process. A later call throws IllegalStateException with a localized
   * message. Resetting initialized before construction lets the constructor consider the download.
   */
  public static void init(Application application, String baseUrl, AppContextHolder settings, ConfigFileStore dependencies,
                            LocalBroadcastManager broadcastManager, ArrayList<String> market, HashMap<String, String> cultureOverrides) {
    if (instance != null) {
      String errorString = application.getString(R.string.legocore_init_error);
      throw new IllegalStateException(errorString);
    }
    LegoConfigManager.initialized = false;
    LegoConfigManager.instance =
            new LegoConfigManager(
                    application,
                    baseUrl,
                    settings,
                    dependencies,
                    broadcastManager,
                    market,
                    cultureOverrides);
  }

  /**
   * Stores the config, then runs either the kill-switch check or the minimum-version check, then
   * broadcasts which source the config came from. The constructor calls it at startup and
   * ConfigDownloadCallback calls it for downloads.
   */
  public final void applyConfig(ConfigManager config, LEGOConfigFileSource source) {
    String message = application.getString(R.string.legocore_configuration_set_state);
    source.name();
    this.config = config;
    AppContextHolder holder = this.settings;


    String killSwitch = config.killswitch;
    // killswitch and minimumVersion must be non-null. A kill switch of 1, compared ignoring case,
    // sends the kill-switch action and skips the version check altogether.
    boolean useAlert = killSwitch.equalsIgnoreCase("1");
    Context appContext = holder.application;

    if (useAlert) {
      LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(appContext);
      Intent i = new Intent("KILL_SWITCH_ACTION");
      broadcaster.sendBroadcast(i);
    } else {
      boolean didUpdateToMandatoryVersion = true;

      String minimumUpdateVersion = config.minimumVersion;
      // An empty minimum version turns off the force-update check.
      boolean isEmpty = minimumUpdateVersion.equalsIgnoreCase("");
      if (!isEmpty) {
        PackageManager packageManager = appContext.getPackageManager();

        VersionName currentVersion;
        try {
          PackageInfo packageInfo =
                  packageManager.getPackageInfo(appContext.getPackageName(), 0);
          String version = packageInfo.versionName;
          currentVersion = new VersionName(version);
        } catch (PackageManager.NameNotFoundException e) {
          e.printStackTrace();
          currentVersion = null;
        }

        VersionName localMinimumUpdateVersion = new VersionName(minimumUpdateVersion);

        // 0: installed version unknown, 1: newer, 2: equal, 3: older than the minimum version
        int result;
        if (currentVersion != null) {
          // Both versions are split on dots and compared part by part as integers. For example,
          // 2.10 against 2.9 ties on 2, then 10 > 9 gives 1. Comparing 2 against 2.0.0 pads the
          // missing parts with 0 and gives 2.
          String[] vals1 = ((String) currentVersion.value).split("\\.");
          String[] vals2 = ((String) localMinimumUpdateVersion.value).split("\\.");
          int max = Math.max(vals1.length, vals2.length);
          int i = 0;
          try {
            while (true) {
              if (i >= max) {
                result = 2;
                break;
              }
              // missing parts count as 0
              int current = i < vals1.length ? Integer.parseInt(vals1[i]) : 0;
              int minimum = i < vals2.length ? Integer.parseInt(vals2[i]) : 0;
              if (current < minimum) {
                result = 3;
                break;
              }
              if (current > minimum) {
                result = 1;
                break;
              }
              i++;
            }
          } catch (NumberFormatException e) {
            // A non-numeric part gives 0. Like an unknown installed version, this never forces an
            // update.
            result = 0;
          }
        } else {
          result = 0;
        }
        // Only an installed version strictly older than the minimum sends the force-update action.
        if (result == 3) {
          didUpdateToMandatoryVersion = false;
        }
      }

      if (!didUpdateToMandatoryVersion) {
        LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(appContext);
        Intent i = new Intent("FORCE_UPDATE_ACTION");
        broadcaster.sendBroadcast(i);
      }
    }

    // The config-updated intent goes through the manager passed to the constructor and carries the
    // source as a serializable extra. When that manager is null, nothing is sent. The kill-switch
    // and force-update intents instead use the context's own LocalBroadcastManager.
    LocalBroadcastManager broadcastManager = this.broadcastManager;
    if (broadcastManager != null) {
      Intent intent = new Intent();
      intent.setAction("com.alnolin.sdk.core.LEGO_CONFIG_UPDATED");
      Bundle extras = new Bundle();
      extras.putSerializable("com.alnolin.sdk.core.CONFIG_FILE_SOURCE_KEY", source);
      intent.putExtras(extras);
      broadcastManager.sendBroadcast(intent);
    }
  }

  /**
   * Used after reading a stream. A close failure is dropped, so it cannot replace the content
   * already read or an exception already thrown.
   */
  private static void closeQuietly(InputStream stream) {
    try {
      stream.close();
    } catch (IOException e) {
    }
  }

}
