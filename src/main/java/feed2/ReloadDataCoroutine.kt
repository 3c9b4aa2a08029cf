package feed2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Optionally resets the feed state, invalidates the cached data and downloads the feed again.
suspend fun reloadData(current: FeedViewModel, fromSwipeRefresh: Boolean) {
    val mRefresh: Boolean = fromSwipeRefresh
    if (mRefresh) {
        current.uiState.value = FeedViewModel.FeedState.Empty
        current.itemsState.value = emptyList()
    }
    current.feedDataInvalidator()
    // Always downloads as a refresh, so refreshDoneEvents fires even when fromSwipeRefresh is
    // false; this returns without waiting.
    current.viewModelScope.launch {
        downloadFeedData(current, true)
    }
}
