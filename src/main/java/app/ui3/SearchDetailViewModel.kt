/*
 * Holds the state of a search detail screen for one SearchType. Raw results sit in itemsFlow, and
 * items marks reported albums in them and then drops deleted local albums before exposing the list
 * as LiveData. searchState drives the loading, loaded and error flags. fetchMoreItems and loadMore
 * each launch a coroutine in viewModelScope that builds SearchDetailSearch or
 * SearchDetailSearchMore with this view model and invokes it. The header and hint string resources
 * are fixed from searchType at construction.
 */
package app.ui3

import album.upload.DeletedLocalSourceHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.reporting.ReportRepository
import app.report.ReportRequest
import app.search.SearchType
import app.search.usecase.FetchSearchItems
import app.search.usecase.LoadMoreSearchItems
import app.ui.EventFlow
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.search.SearchItem
import com.alnolin.common.legolife.feature.search.filterOutDeletedAlbums
import com.alnolin.common.legolife.feature.search.markReportedAlbums
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import livedata.Result

class SearchDetailViewModel(
    initialQuery: String,
    @JvmField val requireNonEmptyQuery: Boolean,
    internal val searchType: SearchType,
    private val fetchSearchItems: FetchSearchItems,
    private val loadMoreSearchItems: LoadMoreSearchItems,
    reportRepository: ReportRepository,
    getDeletedAlbumIds: DeletedLocalSourceHolder,
) : ViewModel() {

    @JvmField
    val queryInput = MutableLiveData<String>(initialQuery)
    @JvmField
    val headerResId = when (searchType) {
        SearchType.ALBUM -> R.string.searchScreen_creationsHeader
        SearchType.GROUP -> R.string.searchScreen_groupsHeader
        SearchType.PRODUCT -> R.string.searchScreen_setsHeader
        SearchType.NPC -> R.string.searchScreen_charactersHeader
        SearchType.USER -> R.string.searchScreen_usersHeader
    }
    @JvmField
    val hintResId = when (searchType) {
        SearchType.GROUP -> R.string.browser_groups_search_placeholder
        SearchType.USER -> R.string.browser_friends_search_placeholder
        else -> R.string.searchBar_hint
    }

    internal val itemsFlow = MutableStateFlow<List<SearchItem>>(emptyList())
    /**
     * Marking runs before filtering, and any emission from the three sources recomputes the list.
     * combine waits until every source has emitted once, so items stays empty until reports and
     * deleted ids have both arrived.
     */
    val items = itemsFlow.combine(reportRepository.observeReports()) { list, reports ->
        list.markReportedAlbums(reports.map(ReportRequest::itemId))
    }.combine(getDeletedAlbumIds.deletedLocalSource.deletedIds) { list, deletedLocalIds ->
        list.filterOutDeletedAlbums(deletedLocalIds)
    }.asLiveData()

    @JvmField
    val suggestions = MutableLiveData<String>()
    @JvmField
    val hasResults = MediatorLiveData<Boolean>().apply {
        // Recomputed when either the query or the raw list changes; a null query counts as empty.
        // It reads the raw itemsFlow, not the filtered items, so a query "a" whose single result
        // is a deleted album gives hasResults true while hasItems is false.
        listOf<LiveData<*>>(queryInput, itemsFlow.asLiveData()).forEach { addSource(it) { value = queryInput.value.orEmpty().isNotEmpty() && itemsFlow.value.orEmpty().isNotEmpty() } }
    }

    // Only true when the flag is set and the query has text
    @JvmField
    val queryValid = queryInput.map { requireNonEmptyQuery && it.isNotEmpty() }
    /**
     * Based on the filtered list, after reported marking and deleted-album removal.
     */
    @JvmField
    val hasItems = items.map { it.isNotEmpty() }

    /**
     * Starts as Loading, so isLoading is true before any search has run.
     */
    internal val searchState = MutableStateFlow<LoadState>(LoadState.Loading)

    init {
        searchState.map { it is LoadState.Idle }.asLiveData()
    }

    @JvmField
    val isLoading = searchState.map { it is LoadState.Loading }.asLiveData()
    @JvmField
    val isLoaded = searchState.map { it is LoadState.Loaded }.asLiveData()
    /**
     * Null for every state except Error.
     */
    @JvmField
    val errorType = searchState.map { (it as? LoadState.Error)?.errorType }.asLiveData()

    val events = EventFlow<ViewEvent>()

    /**
     * The query whose results are shown; null until the first search succeeds.
     */
    internal var currentQuery: String? = null
    internal var lastQuery: String? = null
    internal var pendingRefresh: Boolean = false

    internal val searchRepository = fetchSearchItems
    internal val loadMoreRepository = loadMoreSearchItems

    /** Searches the current input (after the fragment's debounce); pages per load come from getPageCount. */
    fun fetchMoreItems(getPageCount: (SearchType) -> Int) {
        // Each call starts a new coroutine, and this method does not cancel coroutines from
        // earlier calls.
        viewModelScope.launch { SearchDetailSearch(this@SearchDetailViewModel, getPageCount)() }
    }

    /** Loads the next page of the current results, if there is one. */
    fun loadMore() {
        viewModelScope.launch { SearchDetailSearchMore(this@SearchDetailViewModel)() }
    }

    sealed class LoadState {
        object Idle : LoadState()
        object Loading : LoadState()
        object Loaded : LoadState()
        data class Error(val errorType: Result.Failure) : LoadState()

        companion object {
            /** The search continuations' name for Error. */
            fun Failed(errorType: Result.Failure) = Error(errorType)
        }
    }

    sealed class ViewEvent {
        object NavigateBack : ViewEvent()
        object Refresh : ViewEvent()
    }

}
