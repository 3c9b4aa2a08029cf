package app.repository

import app.remote.SearchLoadNextBatchContinuation
import app.search.SearchType
import app.search.UnitSupplier
import app.search.toSearchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Loads the next batch for query and converts it into results for pagingRequest.
 */
class LoadMoreSearchBatchCoroutine(
    private val searchRepository: SearchContext,
    private val query: String,
    private val pagingRequest: SearchType,
) {
    /**
     * The remote call and toSearchResult, including the blocking npc-count lookup, run on IO, not
     * on the caller's thread.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        SearchLoadNextBatchContinuation(searchRepository.searchService, query)()
            .toSearchResult(
                pagingRequest,
                { userId -> searchRepository.avatarService.getAvatar(null, userId) },
                // blocks until the count for the npc is loaded
                { npcId -> runBlocking(EmptyCoroutineContext) { searchRepository.getNpcCount(npcId) } },
                UnitSupplier,
            )
    }
}
