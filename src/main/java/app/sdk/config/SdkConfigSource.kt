/*
 * Backs ConfigSource with the shared LegoConfigManager. The constructor initializes the manager
 * with the market list and mappings, and every getter then reads the manager's current config.
 * Each getter needs both the instance and its config to be present, or the !! throws
 * NullPointerException.
 */
package app.sdk.config

import android.app.Application
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.config2.ConfigFileStore
import app.config2.LegoConfigManager
import app.databinding.MarketConfiguration
import app.lego.util.ButtonBindingAdapters
import com.alnolin.sdk.core.config.AppContextHolder
import lottie.network.LottieCacheManager
import network.NetworkTransport

class SdkConfigSource(application: Application, flavor: String,
    marketConfiguration: MarketConfiguration
) : ConfigSource {

    /**
     * Runs once per instance, so building a second SdkConfigSource calls LegoConfigManager.init
     * again.
     */
    init {
        val markets = marketConfiguration.markets
        val mappings = marketConfiguration.marketMappings
        // flavor is the configuration URL (R.string.APP_CONFIG_URL) the app component passes.
        LegoConfigManager.init(
            application,
            flavor,
            AppContextHolder(application),
            ConfigFileStore(
                application,
                LottieCacheManager(application),
                NetworkTransport(application)
            ),
            LocalBroadcastManager.getInstance(application),
            markets,
            mappings
        )
    }

    /**
     * A missing customValues map or key gives null; a non-string value throws ClassCastException.
     */
    override fun getValue(key: String): String? =
        LegoConfigManager.instance?.config!!.customValues?.get(key) as String?

    override fun getMarket(): String =
        LegoConfigManager.instance?.config!!.contentLanguage.code

    /**
     * Same lookup as getValue, but in the endpoints map.
     */
    override fun getAlternateValue(key: String): String? =
        LegoConfigManager.instance?.config!!.endpoints?.get(key) as String?

    override fun getValues(vararg keys: String): String? =
        ButtonBindingAdapters.getNestedString(LegoConfigManager.instance?.config!!.configurations, *keys)

    override fun getExperience(): String =
        LegoConfigManager.instance?.config!!.experience

}
