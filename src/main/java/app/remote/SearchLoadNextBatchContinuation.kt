/*
 * Fetches the next batch of search results for a cursor string and returns the response body as a
 * SearchResponse.
 */
package app.remote

import app.context.requireBody
import app.search.SearchResponse

internal class SearchLoadNextBatchContinuation(
    private val remoteSource: SearchRemoteSource,
    private val cursor: String) {
    suspend operator fun invoke(): SearchResponse {
        val api = remoteSource.api
        val response = api.getNextBatch(cursor)
        return response.requireBody()
    }
}
