package app.ui3

import album.upload.DeletedLocalSourceHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.reporting.ReportRepository
import app.report.ReportRequest
import app.search.SearchType
import app.search.usecase.FetchSearchItems
import app.search.usecase.LoadMoreSearchItems
import app.ui.EventFlow
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.search.filterOutDeletedAlbums
import com.alnolin.common.legolife.feature.search.markReportedAlbums
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import livedata.Result

class SearchDetailViewModel(
    initialQuery: String,
    private val requireNonEmptyQuery: Boolean,
    private val searchType: SearchType,
    private val fetchSearchItems: FetchSearchItems,
    private val loadMoreSearchItems: LoadMoreSearchItems,
    reportRepository: ReportRepository,
    getDeletedAlbumIds: DeletedLocalSourceHolder,
) : ViewModel() {

    val queryInput = MutableLiveData<String>(initialQuery)
    /**
     * Used as an expression without else, so a new SearchType must get a header here before this
     * compiles.
     */
    val headerResId = when (searchType) {
        SearchType.Albums -> R.string.searchScreen_creationsHeader
        SearchType.Groups -> R.string.searchScreen_groupsHeader
        SearchType.Sets -> R.string.searchScreen_setsHeader
        SearchType.Characters -> R.string.searchScreen_charactersHeader
        SearchType.Users -> R.string.searchScreen_usersHeader
    }
    val hintResId = when (searchType) {
        SearchType.Groups -> R.string.browser_groups_search_placeholder
        SearchType.Users -> R.string.browser_friends_search_placeholder
        else -> R.string.searchBar_hint
    }

    private val itemsFlow = MutableStateFlow<List<Any>>(emptyList())
    /**
     * Recomputes whenever the page list, the reports or the deleted IDs change, and emits nothing
     * until all three have emitted once. Reported albums are marked before deleted ones are
     * dropped.
     */
    private val items = itemsFlow.combine(reportRepository.observeReports()) { list, reports ->
        list.markReportedAlbums(reports.map(ReportRequest::itemId))
    }.combine(getDeletedAlbumIds.deletedLocalSource.deletedIds) { list, deletedLocalIds ->
        list.filterOutDeletedAlbums(deletedLocalIds)
    }.asLiveData()

    val suggestions = MutableLiveData<String>()
    val hasResults = MediatorLiveData<Boolean>().apply {
        // Re-evaluated when either the query or the page list changes. It counts the list before
        // reported marking and deleted filtering, unlike hasItems.
        listOf<LiveData<*>>(queryInput, itemsFlow.asLiveData()).forEach { addSource(it) { value = queryInput.value.orEmpty().isNotEmpty() && itemsFlow.value.orEmpty().isNotEmpty() } }
    }

    // Only true when the flag is set and the query has text
    val queryValid = queryInput.map { requireNonEmptyQuery && it.isNotEmpty() }
    val hasItems = items.map { it.isNotEmpty() }

    /**
     * Starts as Loading, so isLoading is true before any fetch has run.
     */
    private val searchState = MutableStateFlow<LoadState>(LoadState.Loading)

    init {
        searchState.map { it is LoadState.Idle }.asLiveData()
    }

    val isLoading = searchState.map { it is LoadState.Loading }.asLiveData()
    val isLoaded = searchState.map { it is LoadState.Loaded }.asLiveData()
    /**
     * Null for every state except Error.
     */
    val errorType = searchState.map { (it as? LoadState.Error)?.errorType }.asLiveData()

    val events = EventFlow<ViewEvent>()

    /**
     * Reading this before its first assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var currentQuery: String
    private var lastQuery: String? = null
    private var pendingRefresh: Boolean = false

    sealed class LoadState {
        object Idle : LoadState()
        object Loading : LoadState()
        object Loaded : LoadState()
        data class Error(val errorType: Result.Failure) : LoadState()
    }

    sealed class ViewEvent {
        object NavigateBack : ViewEvent()
        object Refresh : ViewEvent()
    }

}
