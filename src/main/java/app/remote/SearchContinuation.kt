/*
 * Runs a search for one page of results, turning the requested types into the service's type names
 * and the page number into a result offset.
 */
package app.remote

import app.search.SearchResponse
import app.search.SearchType
import app.context.requireBody
import java.util.Locale

internal class SearchContinuation(
    private val remoteSource: SearchRemoteSource,
    private val searchTypes: List<SearchType>,
    private val page: Int,
    private val query: String) {
    suspend operator fun invoke(): SearchResponse {
        val api = remoteSource.api
        val configuration = remoteSource.appConfiguration
        // The when has no else branch, so a new SearchType value fails compilation until it is
        // given a name here.
        val types = searchTypes.map { type ->
            when(type) {
                SearchType.ALBUM -> "album"
                SearchType.GROUP -> "group"
                SearchType.PRODUCT -> "product"
                SearchType.NPC -> "npc"
                SearchType.USER -> "user"
            }
        }
        // 30 results per page
        val offset = page * 30
        // Page 0 gives offset 0 and page 2 gives 60; the market is lowercased with an English
        // locale so the result does not depend on the device locale.
        val response =
            api.search(
                configuration.getMarket().lowercase(Locale.ENGLISH),
                query,
                types,
                Integer(offset))
        return response.requireBody()
    }
}
