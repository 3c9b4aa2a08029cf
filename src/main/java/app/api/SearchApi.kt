package app.api

import app.search.SearchResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Search endpoints: a first page by market, query, types and offset, then batches by cursor URL.
 */
interface SearchApi {
    @GET("search")
    suspend fun search(@Query("market") market: String, @Query("query") query: String, @Query("types") types: List<String>, @Query("offset") offset: Integer): Response<SearchResponse>

    @GET
    suspend fun getNextBatch(@Url cursor: String): Response<SearchResponse>
}
