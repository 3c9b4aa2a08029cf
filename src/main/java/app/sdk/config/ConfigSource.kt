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

/** Property form of getMarket() that Kotlin callers read as appConfiguration.market. */
val ConfigSource.market: String get() = getMarket()

/** Property form of getExperience(). */
val ConfigSource.experience: String get() = getExperience()
