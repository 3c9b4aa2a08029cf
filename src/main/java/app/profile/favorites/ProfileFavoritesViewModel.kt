/*
 * Backs a profile favorites list. The repository's favoritesFlow is collected from init, and each
 * emitted list goes through show, which builds the adapter rows and then sets uiState from them.
 * An observer on uiState swaps the rows for a single placeholder row in every state except Loaded.
 * The first download, refresh and page loads each run in viewModelScope, turn the repository
 * Result into a state or a one-shot ViewEvent, and rely on the flow or show to update the rows.
 * isLoadingMore keeps page loads from overlapping.
 */
package app.profile.favorites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.favorites.FavoritesRepository
import app.favorites.LoadMoreFavoritesAction
import app.feed.item.FeedItem
import app.profile.favorites.ProfileFavoritesAdapter.UiModel
import app.ui.EventFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.Result
import app.profile.color.ProfileColor

class FavoritesViewModel(private val favoritesRepository: FavoritesRepository) : ViewModel() {

    /** The repository whose refresh flag the screen reads on resume. */
    val repository: FavoritesRepository get() = favoritesRepository

    sealed class FavoritesState {
        object Loading : FavoritesState()
        object Loaded : FavoritesState()
        object Error : FavoritesState()
        object Empty : FavoritesState()
        object Offline : FavoritesState()
    }

    sealed class ViewEvent {
        object LoadMoreFailed : ViewEvent()
        object LoadMoreError : ViewEvent()
        object DownloadComplete : ViewEvent()
    }

    val favorites = MutableLiveData<List<UiModel>>(listOf())

    val uiState = MutableLiveData<FavoritesState>(FavoritesState.Loading)

    /**
     * True only while the state is Loading, for a progress indicator bound to a boolean.
     */
    val uiStateFlow: LiveData<Boolean> = uiState
            .map { it == FavoritesState.Loading }

    val events = EventFlow<ViewEvent>()

    /**
     * Set and cleared inside loadMoreFavorites, so a second call made while a page is loading
     * returns at once.
     */
    private var isLoadingMore = false

    /**
     * Read only when the state becomes Empty, so a change shows up on the next Empty placeholder.
     */
    var sortOrder = ProfileColor.CYAN

    init {
        favoritesRepository
                .favoritesFlow
                .onEach { show(it) }
                .launchIn(viewModelScope)

        // No Loading state is set here because uiState already starts at Loading.
        downloadFavorites(false, showLoading = false)

        // Replaces the list with a placeholder item for every state except Loaded
        uiState.observeForever {  state ->
            when (state) {
                FavoritesState.Loading -> {
                    favorites.value = listOf(UiModel.LoadingWithTitle())
                }
                FavoritesState.Error -> {
                    favorites.value = listOf(UiModel.ErrorWithTitle(false))
                }
                FavoritesState.Offline -> {
                    favorites.value = listOf(UiModel.ErrorWithTitle(true))
                }
                FavoritesState.Empty -> {
                    favorites.value = listOf(UiModel.EmptyWithTitle(sortOrder))
                }
                // Rows built by show stay as they are.
                FavoritesState.Loaded -> {

                }
            }
        }

    }

    /** Shows [items] below the title row, then sets the state from what is shown. */
    private fun show(items: List<FeedItem>) {
        val models = items.map {
            when (it) {
                is FeedItem.Video -> UiModel.FavoriteVideo(it)
                is FeedItem.Album -> UiModel.FavoriteAlbum(it)
                is FeedItem.Article -> UiModel.FavoriteArticle(it)
                is FeedItem.Poll -> UiModel.FavoritePoll(it)
                is FeedItem.Product -> UiModel.FavoriteProduct(it)
                is FeedItem.Quiz -> UiModel.FavoriteQuiz(it)
                is FeedItem.Challenge -> UiModel.FavoriteChallenge(it)
                is FeedItem.Competition -> UiModel.FavoriteCompetition(it)
                is FeedItem.NpcAlbum -> UiModel.FavoriteNpcAlbum(it)
                is FeedItem.NpcVideo -> UiModel.FavoriteNpcVideo(it)
            }
        }
        // An empty list clears what is shown, so the state below becomes Empty.
        favorites.value = if (models.isNotEmpty()) listOf(UiModel.Title()) + models else listOf()
        updateUiState()
    }

    private fun updateUiState() {
        // Loading placeholders do not count, so a list holding only LoadingWithTitle, or a null
        // list, gives Empty; a list of a Title row and one video gives Loaded.
        val isFavoritesEmpty = favorites.value?.filter { it !is UiModel.LoadingWithTitle }.isNullOrEmpty()
        if (isFavoritesEmpty) {
            uiState.value = FavoritesState.Empty
        } else {
            uiState.value = FavoritesState.Loaded
        }
    }

    /**
     * When notify is true, DownloadComplete is emitted after success and after either failure.
     */
    fun downloadFavorites(notify: Boolean, showLoading: Boolean) {
        viewModelScope.launch {
            if (showLoading) {
                uiState.value = FavoritesState.Loading
            }
            // On success the loaded list is shown over the Loading placeholder: favoritesFlow
            // leaves out a list equal to the one it holds, so its collector may not run.
            when (val result = favoritesRepository.loadFavorites(true)) {
                is Result.Success<*> -> show(favoritesRepository.favoritesFlow.value)
                is Result.Failure.GeneralFailure -> uiState.value = FavoritesState.Error
                is Result.Failure.ConnectionFailure -> uiState.value = FavoritesState.Offline
            }
            if (notify) events.emit(ViewEvent.DownloadComplete)
        }
    }

    fun loadMoreFavorites() {
        viewModelScope.launch {
            if (isLoadingMore) return@launch
            // A null token means there is no further page, so nothing is loaded and no indicator
            // is added.
            if (favoritesRepository.nextPageToken == null) return@launch
            isLoadingMore = true
            // Shows a loading indicator after the current items while the next page loads
            favorites.value = if (favorites.value.isNullOrEmpty()) {
                listOf()
            } else {
                (favorites.value ?: listOf()) + ProfileFavoritesAdapter.UiModel.LoadMore
            }
            // A new page reaches the rows through the favoritesFlow collector, so success needs no
            // handling below.
            val result = favoritesRepository.loadFavorites(false)
            when (result) {
                is Result.Success<*> -> {}
                is Result.Failure.GeneralFailure -> events.emit(ViewEvent.LoadMoreError)
                is Result.Failure.ConnectionFailure -> events.emit(ViewEvent.LoadMoreFailed)
            }
            // Removes the indicator whether the page loaded or failed, keeping every other row.
            favorites.value = favorites.value?.filterNot { it == ProfileFavoritesAdapter.UiModel.LoadMore }
            // Cleared only after the indicator is gone, so a new load can then add it again.
            isLoadingMore = false
        }
    }

    /**
     * Same as loadMoreFavorites.
     */
    fun loadNextPage() = loadMoreFavorites()

    /**
     * Same as refreshInBackground.
     */
    fun refreshFavorites() = refreshInBackground()

    /**
     * Unlike downloadFavorites, this never sets Loading, so the current rows stay until the result
     * arrives.
     */
    fun refreshInBackground() {
        viewModelScope.launch {
            // On success the refreshed list is shown over the Loading placeholder, as in
            // downloadFavorites.
            when (val result = favoritesRepository.refresh()) {
                is Result.Success<*> -> show(favoritesRepository.favoritesFlow.value)
                is Result.Failure.GeneralFailure -> uiState.value = FavoritesState.Error
                is Result.Failure.ConnectionFailure -> uiState.value = FavoritesState.Offline
            }
        }
    }
}

/** Loads the first page again (refresh) or the next one. */
private suspend fun FavoritesRepository.loadFavorites(refresh: Boolean) = LoadMoreFavoritesAction(refresh, this).execute()

/**
 * Reloads the favorites already held, through refreshCurrentFavorites, in place of a page load.
 */
private suspend fun FavoritesRepository.refresh() = refreshCurrentFavorites()
