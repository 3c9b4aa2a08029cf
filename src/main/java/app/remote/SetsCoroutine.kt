/*
 * Fetches the sets for the resolved market, passing the fixed argument 20, and unwraps the
 * response.
 */
package app.remote

import app.context.unwrapResponse

suspend fun SetsRemoteSource.getSets() =
    service.getSets(resolveMarket(), 20).unwrapResponse()
