package app.sdk.config

import android.app.Application
import app.binding.get
import app.config2.ConfigFileStore
import app.config2.LegoConfigManager
import app.databinding.MarketConfiguration
import app.manifest.ManifestStore
import app.settings.AppSettings
import app.storage.LocalStorage
import com.alnolin.sdk.core.config.AppContextHolder

class SdkConfigSource(application: Application, flavor: String,
    marketConfiguration: MarketConfiguration
) : ConfigSource {

    /**
     * Sets up the shared config manager; every getter below reads it and needs this to have run.
     */
    init {
        val markets = marketConfiguration.markets
        val mappings = marketConfiguration.marketMappings
        val manifest = ManifestStore(application)
        val appConfig = AppSettings.getInstance(application)

        LegoConfigManager.init(
            context = application,
            flavor = flavor,
            appContextWrapper = AppContextHolder(application),
            configFileRepository = ConfigFileStore(
                application,
                manifest,
                LocalStorage(application)
            ),
            appConfiguration = appConfig,
            marketCodes = markets,
            marketMappings = mappings
        )
    }

    /**
     * Throws NullPointerException if the manager has no instance or no config yet, because the
     * safe call yields null before the !! check.
     */
    override fun getValue(key: String): String? =
        LegoConfigManager.instance?.config!!.values.get(key)

    override fun getMarket(): String =
        LegoConfigManager.instance?.config!!.market.identifier

    override fun getAlternateValue(key: String): String? =
        LegoConfigManager.instance?.config!!.alternateValues.get(key)

    /**
     * The keys are spread into a single multi-key lookup.
     */
    override fun getValues(vararg keys: String): String? =
        LegoConfigManager.instance?.config!!.multiValues.get(*keys)

    override fun getExperience(): String =
        LegoConfigManager.instance?.config!!.experience

}
