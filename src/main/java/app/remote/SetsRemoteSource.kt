/*
 * Gives set requests a market that a configuration override can replace.
 */
package app.remote

import app.api.SetsApi
import app.sdk.config.ConfigSource

class SetsRemoteSource(
    val service: SetsApi,
    val appConfiguration: ConfigSource
) {
    /**
     * For example, if the override key holds a value, that value wins; if it is null, getMarket()
     * is used.
     */
    private val ConfigSource.productRegistrationMarket: String
        get() = getValue("productregistrationmarketoverride") ?: getMarket()

    /** The market that set requests are scoped to. */
    fun resolveMarket(): String = appConfiguration.productRegistrationMarket
}
