package app.sdk.config

/**
 * Read-only view of config values, the current market and experience.
 */
interface ConfigSource {
    fun getValue(key: String): String?
    fun getMarket(): String
    fun getAlternateValue(key: String): String?
    fun getValues(vararg keys: String): String?
    fun getExperience(): String
}
