/*
 * Runs a search through the fetcher and turns each returned section into a title, a capped preview
 * of results, an optional see-more button and a divider, all joined into one flat list. The list
 * goes into itemsState, is passed through markReportedAlbums with the ids of the current reports,
 * then through filterOutDeletedAlbums with the deleted ids, and reaches the UI as LiveData.
 * Separately, uiState drives the loading, empty, content and error flags. An empty search starts
 * as soon as the view model is created.
 */
package com.alnolin.common.legolife.feature.search

import album.upload.DeletedLocalSourceHolder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.reporting.ReportRepository
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.search.SearchItem.SearchResult.AlbumSearchUiModel
import com.alnolin.common.legolife.feature.search.SearchItem.SearchResult.GroupSearchUiModel
import com.alnolin.common.legolife.feature.search.SearchItem.SearchResult.NpcSearchUiModel
import com.alnolin.common.legolife.feature.search.SearchItem.SearchResult.SetSearchUiModel
import com.alnolin.common.legolife.feature.search.SearchItem.SearchResult.UserSearchUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import livedata.Result
import app.repository.SearchRepository as SearchItemsFetcher

/**
 * isCompactLayout raises the preview counts for album, user and character sections.
 */
class SearchViewModel(
    private val isCompactLayout: Boolean,
    private val fetchSearchItems: SearchItemsFetcher,
    reportRepository: ReportRepository,
    getDeletedAlbumIds: DeletedLocalSourceHolder,
) : ViewModel() {

    sealed class State {
        object Loading : State()
        object Empty : State()
        object Content : State()
        data class Error(val errorType: Result.Failure) : State()
    }

    sealed class Event {
        object ShowResults : Event()
    }

    /**
     * Set only after a successful fetch, so repeating the same text after a failure fetches again,
     * while repeating it after a success does nothing.
     */
    private var lastSearchText: String? = null
    private val itemsState = MutableStateFlow(emptyList<SearchItem>())
    /**
     * Any new value from itemsState, the reports or the deleted ids rebuilds the list, but combine
     * emits nothing until every source has emitted at least once.
     */
    val items = combine(
        itemsState.combine(reportRepository.observeReports()) { items, reports ->
            markReportedAlbums(
                list = items,
                reportedItemIds = reports.map { it.itemId }
            )
        },
        getDeletedAlbumIds.deletedLocalSource.getDeletedIds()
    ) { items, deletedIds ->
        filterOutDeletedAlbums(
            list = items,
            deletedIds = deletedIds
        )
    }
        .asLiveData()
    val searchText = MutableLiveData("")
    private val uiState = MutableStateFlow<State>(State.Loading)
    /**
     * All four flags come from the single uiState, so at most one of hasContent, isLoading and
     * isEmpty is true, and error is null unless the state is Error.
     */
    val hasContent: LiveData<Boolean> = uiState.map { it is State.Content }.asLiveData()
    val isLoading: LiveData<Boolean> = uiState.map { it is State.Loading }.asLiveData()
    val isEmpty: LiveData<Boolean> = uiState.map { it is State.Empty }.asLiveData()
    val error: LiveData<Result.Failure?> = uiState.map { (it as? State.Error)?.errorType }.asLiveData()
    val searchFocus = MutableLiveData<Boolean>()
    val mutableEvents = MutableLiveData<ConsumableEvent<Event>>()
    val events: LiveData<ConsumableEvent<Event>> = mutableEvents

    init {
        // lastSearchText starts as null, so this first empty search is never skipped.
        search("")
    }

    fun search(text: String) {
        viewModelScope.launch {
            if (text == lastSearchText) return@launch
            // Clearing the list before the fetch keeps old results off the screen while the new
            // ones load.
            uiState.value = State.Loading
            itemsState.value = emptyList()

            val pagedItems = mutableListOf<SearchItem>()
            val result = fetchSearchItems(text)
            if (result is Result.Success) {
                result.data.forEach { searchData ->
                    val items = if (searchData.total != 0 && searchData.list.isNotEmpty()) {
                        val totalMatches = searchData.total
                        val searchResults = searchData.list.map { it.toSearchResult() }
                        // Reads the searchText LiveData, not the text argument passed to search.
                        val isSearch = this@SearchViewModel.searchText.value.isNullOrEmpty().not()
                        // The first result's type sets the preview count, the headers and the
                        // searchType for the whole section.
                        val searchResultType = searchResults[0]
                        // For example, in compact layout an album section with total 20 shows 8
                        // results followed by a see-more button, while a non-compact user section
                        // with total 4 shows 4 results and no button because 4 is not greater than
                        // 4.
                        val previewedItemCount = when (searchResultType) {
                            is AlbumSearchUiModel -> if (isCompactLayout) 8 else 4
                            is GroupSearchUiModel -> 6
                            is SetSearchUiModel -> 2
                            is UserSearchUiModel -> if (isCompactLayout) 6 else 4
                            is NpcSearchUiModel -> if (isCompactLayout) 4 else 2
                        }
                        val seeMoreButton = if (totalMatches > previewedItemCount) {
                            mutableListOf<SearchItem>(SearchItem.SeeMoreButton(searchResultType.searchType))
                        } else {
                            emptyList()
                        }
                        // Gives the singular and plural header strings, both handed to Title
                        // together with totalMatches; sets use the same string for both.
                        val (headerOneItem, headerMoreItems) = when (searchResultType) {
                            is AlbumSearchUiModel -> R.string.searchScreen_creationHeader to R.string.searchScreen_creationsHeader
                            is GroupSearchUiModel -> R.string.searchScreen_groupHeader to R.string.searchScreen_groupsHeader
                            is SetSearchUiModel -> R.string.searchScreen_setsHeader to R.string.searchScreen_setsHeader
                            is UserSearchUiModel -> R.string.searchScreen_userHeader to R.string.searchScreen_usersHeader
                            is NpcSearchUiModel -> R.string.searchScreen_characterHeader to R.string.searchScreen_charactersHeader
                            else -> R.string.empty_string to R.string.empty_string
                        }
                        val viewMoreButton = listOf<SearchItem>(
                            SearchItem.Title(
                                type = searchResultType.searchType,
                                isSearch = isSearch,
                                totalMatches = totalMatches,
                                headerOneItem = headerOneItem,
                                headerMoreItems = headerMoreItems
                            )
                        )
                        // First the section title, then the results limited to the number of previewed items
                        viewMoreButton + searchResults.take(previewedItemCount) +
                                // Then add the see more button if there are more matches than previewed
                                seeMoreButton +
                                // Then top it of with a divider
                                SearchItem.Divider(type = searchResultType.searchType)
                    } else emptyList()

                    pagedItems.addAll(items)
                }
                // uiState is set before itemsState, and the ShowResults event is sent only when at
                // least one section produced items.
                uiState.value = if (pagedItems.isNotEmpty()) State.Content else State.Empty
                if (pagedItems.isNotEmpty()) mutableEvents.value = ConsumableEvent(Event.ShowResults)
                itemsState.value = pagedItems
                lastSearchText = text
            } else if (result is Result.Failure.ConnectionFailure) {
                // A failed fetch leaves the item list empty and keeps lastSearchText as it was.
                uiState.value = State.Error(result)
            } else if (result is Result.Failure.GeneralFailure) {
                uiState.value = State.Error(result)
            }
        }
    }
}
