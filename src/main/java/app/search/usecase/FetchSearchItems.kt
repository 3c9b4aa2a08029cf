/*
 * Fetches several pages of one search section in a single call and merges them into one SearchPage
 * inside a Result. Pages are requested in order on the IO dispatcher.
 */
package app.search.usecase

import app.remote.SearchContinuation
import app.repository.SearchRepository
import app.search.SearchType
import app.ui.isNetworkError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result

/**
 * The first pages of one search section. getPageCount gives how many pages of 30 are fetched
 * together; the next-batch link is the last page's.
 */
class FetchSearchItems(private val searchRepository: SearchRepository) {

    suspend fun fetchSearchItems(
        query: String,
        type: SearchType,
        getPageCount: (SearchType) -> Int
    ): Result<SearchPage> =
        try {
            // A count of zero or below still fetches page 0; a count of 3 fetches pages 0, 1 and 2
            // in turn. A failure on any page fails the whole call.
            val pages = withContext(Dispatchers.IO) {
                (0 until getPageCount(type).coerceAtLeast(1)).map { page ->
                    searchRepository.toSearchPage(
                        SearchContinuation(searchRepository.searchService, listOf(type), page, query)(),
                        type
                    )
                }
            }
            // The total comes from the first page, and distinct() drops items repeated across
            // pages.
            Result.Success(
                SearchPage(
                    pages.first().total,
                    pages.flatMap { it.list }.distinct(),
                    pages.last().nextBatchUrl
                )
            )
        } catch (exception: CancellationException) {
            // Rethrown so that cancellation is never turned into a Failure.
            throw exception
        } catch (exception: Exception) {
            if (exception.isNetworkError()) Result.Failure.ConnectionFailure(exception)
            else Result.Failure.GeneralFailure(exception)
        }
}
