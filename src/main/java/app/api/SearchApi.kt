package app.api

import app.search.SearchResponse
import retrofit2.Response

/**
 * Search endpoints: a first page by market, query, types and offset, then batches by cursor URL.
 */
interface SearchApi {
    suspend fun search(market: String, query: String, types: List<String>, offset: Integer): Response<SearchResponse>

    suspend fun getNextBatch(cursor: String): Response<SearchResponse>
}
