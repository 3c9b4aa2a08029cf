/*
 * Appends the next page of results, using the next-page link that SearchDetailSearch stored in
 * lastQuery. pendingRefresh guards the load: it is set before the IO call and cleared after a
 * success or either failure, so calls made in between return at once. Each success moves lastQuery
 * to the following page's link, so repeated calls walk the pages in order.
 */
package app.ui3

import com.alnolin.common.legolife.feature.search.toSearchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result

class SearchDetailSearchMore(private val viewModel: SearchDetailViewModel) {
    suspend operator fun invoke() {
        if (viewModel.pendingRefresh) {
            return
        }

        // With no link there is nothing to load, and pendingRefresh is left unchanged.
        val nextBatchUrl = viewModel.lastQuery ?: return
        viewModel.pendingRefresh = true
        val result = withContext(Dispatchers.IO) {
            viewModel.loadMoreRepository.loadMoreSearchItems(nextBatchUrl, viewModel.searchType)
        }
        when (result) {
            is Result.Success -> {
                // A page whose link no longer matches the current one belongs to an earlier query and is dropped.
                if (viewModel.lastQuery == nextBatchUrl) {
                    // Newly loaded items go after the current ones
                    viewModel.itemsFlow.value = viewModel.itemsFlow.value + result.data.list.map { it.toSearchResult() }
                    // A null link here ends paging for this query.
                    viewModel.lastQuery = result.data.nextBatchUrl
                }
                viewModel.pendingRefresh = false
            }
            is Result.Failure.ConnectionFailure -> {
                // A connection failure asks the view to navigate back, while a general failure
                // asks it to refresh. In both cases the items already loaded stay and lastQuery
                // keeps the failed link, so the same page can be requested again.
                viewModel.events.emit(SearchDetailViewModel.ViewEvent.NavigateBack)
                viewModel.searchState.value = SearchDetailViewModel.LoadState.Loaded
                viewModel.pendingRefresh = false
            }
            is Result.Failure.GeneralFailure -> {
                viewModel.events.emit(SearchDetailViewModel.ViewEvent.Refresh)
                viewModel.searchState.value = SearchDetailViewModel.LoadState.Loaded
                viewModel.pendingRefresh = false
            }
            else -> {}
        }
    }
}
