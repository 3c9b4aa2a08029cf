/*
 * Adds a set to the user's inventory by sending its id together with the market resolved by the
 * source, and requires the response to report success.
 */
package app.remote

import app.setdetail.AddSetToInventoryRequest
import app.context.requireSuccess as requireSuccessful

internal class SetsAddToInventoryContinuation(
    private val source: SetsRemoteSource,
    private val setId: String) {
    suspend operator fun invoke() {
        val api = source.service
        val config = source.appConfiguration
        val culture = source.resolveMarket()
        val request = AddSetToInventoryRequest(setId, culture)
        val response = api.addSetToInventory(request)
        response.requireSuccessful()
    }
}
