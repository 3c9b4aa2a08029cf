/*
 * Runs a new search for the view model's query input on the IO dispatcher and writes the outcome
 * back into the view model's shared state: the load state, the item list, the total count, the
 * shown query and the next-page link. Clearing lastQuery before the fetch means that a page load
 * from SearchDetailSearchMore still running for the old query fails its link check and is dropped.
 * A success replaces the whole item list. A failure only changes the load state, so the items
 * already shown stay.
 */
package app.ui3

import app.search.SearchType
import com.alnolin.common.legolife.feature.search.SearchItem
import com.alnolin.common.legolife.feature.search.toSearchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result

class SearchDetailSearch(private val viewModel: SearchDetailViewModel, private val onResult: (SearchType) -> Int) {
    suspend operator fun invoke() {
        // The check also matches when both values are null, so nothing is fetched until the input
        // differs from the query last shown.
        if (viewModel.queryInput.value == viewModel.currentQuery) {
            return
        }

        viewModel.lastQuery = null
        // A null input is searched as an empty string.
        val query = viewModel.queryInput.value ?: ""
        val type = viewModel.searchType
        val result = withContext(Dispatchers.IO) {
            viewModel.searchRepository.fetchSearchItems(query, type, onResult)
        }
        when (result) {
            is Result.Success -> {
                // The total count from the response is stored as text in suggestions, not as a
                // list of suggestions.
                viewModel.suggestions.value = result.data.total.toString()
                val searchResults = result.data.list.map { it.toSearchResult() }
                // An empty result sets Idle rather than Loaded, though itemsFlow below may still
                // receive the "results for" entry.
                viewModel.searchState.value = when (searchResults.isEmpty()) {
                    true -> SearchDetailViewModel.LoadState.Idle
                    false -> SearchDetailViewModel.LoadState.Loaded
                }
                // A "results for" entry follows the results when there is a query to show
                val currentQuery = viewModel.queryInput.value
                val header = if (!currentQuery.isNullOrEmpty() && !viewModel.requireNonEmptyQuery) {
                    listOf(SearchItem.ResultsFor(viewModel.searchType, viewModel.queryInput.value!!))
                } else {
                    emptyList()
                }
                viewModel.itemsFlow.value = searchResults + header
                viewModel.currentQuery = viewModel.queryInput.value
                // A null next-page link makes SearchDetailSearchMore return at once, which ends
                // paging for this query.
                viewModel.lastQuery = result.data.nextBatchUrl
            }
            is Result.Failure.ConnectionFailure -> {
                viewModel.searchState.value = SearchDetailViewModel.LoadState.Failed(result)
            }
            is Result.Failure.GeneralFailure -> {
                viewModel.searchState.value = SearchDetailViewModel.LoadState.Failed(result)
            }
            else -> {}
        }
    }
}
