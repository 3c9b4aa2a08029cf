/*
 * Fetches a set by its code for the resolved market, returning the unwrapped response.
 */
package app.remote

import app.context.unwrapResponse

suspend fun SetsRemoteSource.getSetByCode(code: String) =
    service.getSetByCode(code, resolveMarket()).unwrapResponse()
