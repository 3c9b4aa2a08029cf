/*
 * Fetches a set by its number for the resolved market, returning the unwrapped response.
 */
package app.remote

import app.context.unwrapResponse

suspend fun SetsRemoteSource.getSetByNumber(setNumber: String) =
    service.getSetByNumber(setNumber, resolveMarket()).unwrapResponse()
