/*
 * Handles a downloaded and parsed config. It logs a warning when the config's content language
 * differs from the market locale chosen at startup. It then applies the config through the owning
 * manager only when the config's version is not lower than the version already applied.
 */
package app.config2;

import android.util.Log;

import com.alnolin.common.legolife.R;
import com.alnolin.sdk.core.config.ConfigManager;
import com.alnolin.sdk.core.util.LEGOConfigFileSource;

import market.MarketLocale;

import sync.ConfigListener;

public final class ConfigDownloadCallback implements ConfigListener<ConfigManager> {
    public final LegoConfigManager manager;

    public ConfigDownloadCallback(LegoConfigManager manager) {
         this.manager = manager;
     }

     @Override
     public final void onConfigDownloaded(ConfigManager config) {
         MarketLocale downloadedLocale = config.contentLanguage;
         MarketLocale currentLocale = LegoConfigManager.currentLocale;
         // A language mismatch is only logged. The config still goes on to the version check
         // below.
         if (!downloadedLocale.equals(currentLocale)) {
             String string = LegoConfigManager.application.getString(R.string.legocore_downloaded_market_differslocale_error);
             Log.w("ConfigDownloadCallback", String.format(string, new Object[]{downloadedLocale.getCode(), currentLocale.getCode()}));
         }
         LegoConfigManager legoConfigManager = this.manager;
         // Versions are compared as whole integers, so an equal version still applies. For
         // example, with version 7 applied, a download of 7 or 8 replaces it and a download of 6
         // is dropped. A non-numeric version makes parseInt throw NumberFormatException.
         if (Integer.parseInt(legoConfigManager.config.version) <= Integer.parseInt(config.version)) {
             legoConfigManager.applyConfig(config, LEGOConfigFileSource.Downloaded);
         }
     }
}
