package app.entrypoint

import app.sdk.config.ConfigSource

/**
 * Gives the app configuration to callers that read its custom values.
 */
class ConfigurationProvider(val configuration: Configuration) {

    class Configuration(private val source: ConfigSource) {
        /**
         * Returns null when the configuration has no custom value under this key.
         */
        fun getCustomValue(key: String): String? = source.getValues("customvalues", key)
    }
}
