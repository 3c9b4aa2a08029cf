/*
 * Drives a profile screen's list of owned sets by building adapter rows from three flows started
 * in init. User changes trigger a reload, repository set emissions rebuild the header-plus-sets
 * list, and score emissions patch the brick counter row. loadData and loadMoreData call the use
 * cases and turn each Result into a ViewState or a one-shot event. A permanent observer on
 * viewState replaces the rows with placeholder layouts for loading, error and empty states, while
 * ContentState keeps whatever the set flow last wrote. Fields such as selectedCount and
 * initialLoad are shared across these callbacks, so the order in which they are set decides what
 * the next emission shows.
 */
package app.profile.sets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.profile.color.ProfileColor
import app.sets.GetMoreSetsUseCase
import app.sets.GetSetsUseCase
import app.sets.SetsRepositoryHolder
import app.repository.SetRepository2
import app.ui.EventFlow
import app.usecase.GetScoresUseCase
import app.usecase.GetUserUseCase
import com.alnolin.common.legolife.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.Result

/**
 * getScores and getUser are not stored as properties; they are only collected in init.
 */
class ProfileSetsViewModel(
    private val dataSource: SetsRepositoryHolder,
    private val loadSets: GetSetsUseCase,
    private val loadMoreSets: GetMoreSetsUseCase,
    getScores: GetScoresUseCase,
    getUser: GetUserUseCase,
) : ViewModel() {

    /**
     * One-shot notifications sent through events, separate from the persistent viewState.
     */
    sealed class ProfileSetsEvent {
        object ShowErrorEvent : ProfileSetsEvent()
        object ShowEmptyEvent : ProfileSetsEvent()
        object ShowLoadingEvent : ProfileSetsEvent()
    }

    sealed class ViewState {
        /**
         * Set when loadSets ends in a connection failure; the observer renders it as
         * ErrorWithTitle(true), while ErrorState renders ErrorWithTitle(false).
         */
        object LoadedState : ViewState()
        object EmptyState : ViewState()
        object ErrorState : ViewState()
        object LoadingState : ViewState()
        /**
         * The observer leaves items untouched for this state, so the rows written by the set flow
         * stay shown.
         */
        object ContentState : ViewState()
    }

    /**
     * Written by the set flow, the score flow, the viewState observer and loadMoreData, so the
     * last writer decides what the adapter sees.
     */
    internal val items: MutableLiveData<List<ProfileSetsAdapter.UiModel>?> = MutableLiveData()
    val events = EventFlow<ProfileSetsEvent>()

    internal val viewState = MutableLiveData<ViewState>(ViewState.LoadingState)
    /**
     * True only while the state is LoadingState; it turns false as soon as ContentState,
     * EmptyState or an error state is assigned.
     */
    val uiState: LiveData<Boolean> = viewState.map { it is ViewState.LoadingState }
    private var hasMore = false
    private var loadingMore = false
    /**
     * Stays -1 until the first score emission, so any counter row built before then carries -1.
     */
    private var selectedCount: Int = -1
    /**
     * While true, an empty set emission leaves the current state unchanged, which is LoadingState
     * right after a user change.
     */
    private var initialLoad = true
    /**
     * Passed into EmptyWithTitle whenever the empty layout is built.
     */
    internal var sortOrder = ProfileColor.CYAN

    init {
        getUser
            .getUserFlow()
            .onEach {
                // Reset before the reload so that empty emissions during it keep LoadingState
                // instead of switching to EmptyState.
                initialLoad = true
                loadData(false, true)
            }
            .launchIn(viewModelScope)

        dataSource
            .repository
            .setsFlow
            .onEach { sets ->
                if (sets.isEmpty()) {
                    if (!initialLoad) viewState.value = ViewState.EmptyState
                } else {
                    // LiveData notifies the observer synchronously, so its handling of the state
                    // runs first and the items assignment below then replaces whatever it wrote.
                    viewState.value = ViewState.ContentState
                }
                val set = listOf(
                    ProfileSetsAdapter.UiModel.Title(R.string.brickCounterDetail_title),
                    ProfileSetsAdapter.UiModel.BrickCounter(selectedCount),
                    ProfileSetsAdapter.UiModel.Title(R.string.profileScreen_sets_name)
                )

                // The header rows come first and the set rows follow them. For example, two sets
                // give five items.
                items.value = set + sets.map {
                    ProfileSetsAdapter.UiModel.Set(
                        it.primaryImage,
                        it.title,
                        it.setNumber,
                        it.hasInspirationalBuild,
                        it.groupColor
                    )
                }
            }
            .launchIn(viewModelScope)

        getScores
            .invoke()
            .flowOn(Dispatchers.Default)
            .onEach { scores ->
                selectedCount = scores
                // Swaps only the BrickCounter row for one with the new count and keeps every other
                // row; if items is still null, it stays null.
                items.value = items
                    .value
                    ?.toMutableList()
                    ?.map { item ->
                        when (item) {
                            is ProfileSetsAdapter.UiModel.BrickCounter -> ProfileSetsAdapter.UiModel.BrickCounter(
                                selectedCount
                            )

                            else -> item
                        }
                    }
            }
            .launchIn(viewModelScope)

        // Also fires at once with the initial LoadingState, so items starts as a single loading
        // row.
        viewState.observeForever {
            when (it) {
                is ViewState.ErrorState -> items.value = listOf(
                    ProfileSetsAdapter.UiModel.ErrorWithTitle(false)
                )

                is ViewState.LoadingState -> items.value = listOf(
                    ProfileSetsAdapter.UiModel.LoadingWithTitle()
                )

                is ViewState.LoadedState -> items.value = listOf(
                    ProfileSetsAdapter.UiModel.ErrorWithTitle(true)
                )

                is ViewState.EmptyState -> items.value = listOf(
                    ProfileSetsAdapter.UiModel.Title(R.string.brickCounterDetail_title),
                    ProfileSetsAdapter.UiModel.BrickCounter(selectedCount),
                    ProfileSetsAdapter.UiModel.EmptyWithTitle(sortOrder)
                )

                is ViewState.ContentState -> {
                }
            }
        }
    }

    internal val setItems: LiveData<List<ProfileSetsAdapter.UiModel>?> get() = items

    internal var isLoadingMore: Boolean
        get() = loadingMore
        set(value) {
            loadingMore = value
        }

    internal val hasMoreItems: Boolean get() = hasMore

    fun getSelectedCount() = selectedCount

    fun loadData(showLoadingEvent: Boolean, showLoadingState: Boolean) {
        viewModelScope.launch {
            if (showLoadingState)
                viewState.value = ViewState.LoadingState
            when (val sets = loadSets()) {
                is Result.Success -> {
                    hasMore = sets.data
                    initialLoad = false

                    // Takes one snapshot of the repository's current sets to choose between
                    // EmptyState and ContentState.
                    val showEmpty = dataSource.repository.setsFlow.first().isEmpty()

                    if (showEmpty) {
                        // initialLoad was cleared just above, so an empty snapshot here always
                        // leads to EmptyState.
                        if (!initialLoad) viewState.value = ViewState.EmptyState
                    } else {
                        viewState.value = ViewState.ContentState
                    }
                }

                is Result.Failure.ConnectionFailure -> viewState.value = ViewState.LoadedState
                is Result.Failure.GeneralFailure -> viewState.value = ViewState.ErrorState
            }

            // Sent after the state change and only when the caller asks for it; the reload started
            // in init passes false.
            if (showLoadingEvent) events.send(ProfileSetsEvent.ShowLoadingEvent)
        }
    }

    fun loadMoreData() {
        viewModelScope.launch {
            // Adds a LoadMore footer row while the request runs; if items is null, it stays null.
            items.value = items.value?.plus(ProfileSetsAdapter.UiModel.LoadMore)

            when (val more = loadMoreSets()) {
                is Result.Success -> hasMore = more.data
                is Result.Failure.ConnectionFailure -> {
                    // A connection failure sends ShowErrorEvent and a general failure sends
                    // ShowEmptyEvent; hasMore keeps its previous value in both cases.
                    events.send(ProfileSetsEvent.ShowErrorEvent)
                    more.exception.message
                }

                is Result.Failure.GeneralFailure -> {
                    events.send(ProfileSetsEvent.ShowEmptyEvent)
                    more.exception.message
                }
            }

            // minus removes the first LoadMore row, and loadingMore is cleared afterwards whatever
            // the result was.
            items.value = items.value?.minus(ProfileSetsAdapter.UiModel.LoadMore)
            loadingMore = false
        }
    }
}

/**
 * Delegates to loadMoreData, which launches its work in the view model's own scope.
 */
internal fun loadMoreDataCoroutine(viewModel: ProfileSetsViewModel) = viewModel.loadMoreData()

/**
 * Shorthand used above for the holder's setRepository.
 */
private val SetsRepositoryHolder.repository get() = setRepository

/**
 * Shorthand used above for the repository's sets flow.
 */
private val SetRepository2.setsFlow get() = sets
