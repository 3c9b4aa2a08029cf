package app.repository

import android.net.Uri
import app.auth2.ActionRunner
import app.contentfeed.model.FeedItem
import app.tracking.DataInvalidator.RepositoryInvalidation
import app.remote.FeedMenuRepository
import kotlinx.coroutines.flow.MutableStateFlow

class FeedRepository(val contentFeedRemoteSource: FeedMenuRepository) : ActionRunner {

    val itemsState = MutableStateFlow<List<FeedItem>>(emptyList())
    /**
     * This returns the mutable flow itself, so callers can also set its value.
     */
    fun getItems(): MutableStateFlow<List<FeedItem>> = itemsState

    var currentUri: Uri = Uri.EMPTY

    // Cache of previously fetched feed items and their Uri, keyed by the requested URI string.
    val feedCache = LinkedHashMap<String, Pair<List<FeedItem>, Uri>>()

    /**
     * The cache and URI are reset, but itemsState keeps the items shown last.
     */
    override suspend fun execute(invalidation: RepositoryInvalidation?) {
        currentUri = Uri.EMPTY
        feedCache.clear()
    }

}
