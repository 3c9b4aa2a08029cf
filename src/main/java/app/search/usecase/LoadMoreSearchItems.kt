/*
 * Loads the page a search section's next-batch URL points at and returns it as a Result. Both the
 * request and toSearchPage, which blocks for NPC colours, run on the IO dispatcher. Exceptions
 * come back as a Failure instead of being thrown.
 */
package app.search.usecase

import app.remote.SearchLoadNextBatchContinuation
import app.repository.SearchRepository
import app.search.SearchType
import app.ui.isNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result

/**
 * The page of one search section that a next-batch link points at.
 */
class LoadMoreSearchItems(private val searchRepository: SearchRepository) {

    suspend fun loadMoreSearchItems(nextBatchUrl: String, type: SearchType): Result<SearchPage> =
        try {
            val page = withContext(Dispatchers.IO) {
                searchRepository.toSearchPage(
                    SearchLoadNextBatchContinuation(searchRepository.searchService, nextBatchUrl)(),
                    type
                )
            }
            Result.Success(page)
        } catch (exception: Exception) {
            // Network errors are split off as ConnectionFailure.
            if (exception.isNetworkError()) Result.Failure.ConnectionFailure(exception)
            else Result.Failure.GeneralFailure(exception)
        }
}
