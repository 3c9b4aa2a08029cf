package feed2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.sdk.config.ConfigSource
import app.favorite.FavoriteViewModelDelegate
import app.feed.model.FeedItem as FeedUiModel
import app.feed.usecase.FeedDataInvalidatorUseCase
import app.feed.usecase.GetFeedMenuItemsUseCase
import app.feed.usecase.LoadFeedItemsUseCase
import app.feed.usecase.LoadMoreFeedItemsUseCase
import app.feedusecase.RefreshFeedUseCase
import app.like3.LikeDelegate
import app.onboarding.todo.TodoListPreferences
import app.usecase.GetUserUseCase
import app.usecase.HandleErrorUseCase
import app.usecase.NavigateToContentUseCase
import app.usecase.ObserveCommentsUseCase
import app.usecase.ObserveUserUseCase
import app.usecase.RefreshUserUseCase
import feed.FeedMenuItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import livedata.Result

/**
 * The content feed screen's state: the feed menu (one tab per menu item), the items of the
 * selected tab and the load state the fragment_feed bindings show. The argument order is the one
 * the fragment component builds it with.
 */
class FeedViewModel(
    private val handleErrorUseCase: HandleErrorUseCase,
    val loadFeedItems: LoadFeedItemsUseCase,
    val loadMoreFeedItems: LoadMoreFeedItemsUseCase,
    val getFeedMenuItems: GetFeedMenuItemsUseCase,
    val feedDataInvalidator: FeedDataInvalidatorUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val observeUserUseCase: ObserveUserUseCase,
    private val refreshUserUseCase: RefreshUserUseCase,
    val favoriteDelegate: FavoriteViewModelDelegate,
    val likeDelegate: LikeDelegate,
    private val todoListPreferences: TodoListPreferences,
    private val appConfiguration: ConfigSource,
    private val navigateToContentUseCase: NavigateToContentUseCase,
    private val observeCommentsUseCase: ObserveCommentsUseCase,
    private val refreshFeedUseCase: RefreshFeedUseCase,
) : ViewModel() {

    /**
     * The feed menu; one tab per item. A single item is opened directly, without tabs.
     */
    val itemsState = MutableStateFlow<List<FeedMenuItem>>(emptyList())

    val uiState = MutableStateFlow<FeedState>(FeedState.Loading)

    /**
     * The rows of the selected tab, with a trailing Placeholder while a next page loads.
     */
    val feedItemsLive = MutableLiveData<List<FeedUiModel>>()

    val connectionEvents = MutableLiveData<ConsumableEvent<LoadState>>()

    /**
     * Fires once a swipe refresh has finished, whether it succeeded or failed.
     */
    val refreshDoneEvents = MutableLiveData<ConsumableEvent<Unit>>()

    /**
     * True until the next content load has run: that load bypasses the cached feed.
     */
    var firstLoad: Boolean = true

    var contentUrl: String? = null

    val userFlow get() = getUserUseCase.userFlow

    // Each flag is derived from the one state value, so at most one of them is true at a time.
    @JvmField
    val isLoading: LiveData<Boolean> = uiState.map { it is FeedState.Loading }.asLiveData()

    @JvmField
    val isEmpty: LiveData<Boolean> = uiState.map { it is FeedState.Empty }.asLiveData()

    @JvmField
    val isContentLoaded: LiveData<Boolean> = uiState.map { it is FeedState.Content }.asLiveData()

    @JvmField
    val errorType: LiveData<Result.Failure?> = uiState.map { (it as? FeedState.Error)?.errorType }.asLiveData()

    /**
     * The tab strip is shown only for two or more menu items.
     */
    @JvmField
    val hasMultipleItems: LiveData<Boolean> = itemsState.map { it.size > 1 }.asLiveData()

    init {
        favoriteDelegate.viewModelScope = viewModelScope
        likeDelegate.viewModelScope = viewModelScope

        refreshFeedUseCase()
            .onEach { items ->
                // Keeps the load-more placeholder at the end while a next page is loading.
                feedItemsLive.value = if (feedItemsLive.value?.lastOrNull() == FeedUiModel.Placeholder) {
                    items + FeedUiModel.Placeholder
                } else {
                    items
                }
            }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            downloadFeedData(this@FeedViewModel, false)
        }
    }

    /**
     * Loads the items of one feed tab; only the first load after a refresh forces the remote.
     */
    fun loadFeedContentUrl(url: String) {
        viewModelScope.launch {
            uiState.value = FeedState.Loading
            contentUrl = url
            val result = loadFeedItems(url, firstLoad)
            if (result is Result.Failure) {
                feedItemsLive.value = emptyList()
                uiState.value = FeedState.Error(result)
            } else if (result is Result.Success) {
                uiState.value = FeedState.Content
            }
            firstLoad = false
        }
    }

    fun reload(fromSwipeRefresh: Boolean) {
        viewModelScope.launch {
            reloadData(this@FeedViewModel, fromSwipeRefresh)
        }
    }

    /**
     * Appends the placeholder row and asks for the next page; ignored while one is loading.
     */
    fun loadMore() {
        val items = feedItemsLive.value ?: return
        if (items.lastOrNull() == FeedUiModel.Placeholder) {
            return
        }
        feedItemsLive.value = items + FeedUiModel.Placeholder
        viewModelScope.launch {
            loadMoreData(this@FeedViewModel)
        }
    }

    sealed class LoadState {
        /**
         * isLoadMore tells whether the failure came from a load-more request.
         */
        data class General(val isLoadMore: Boolean = false) : LoadState()
        data class Connection(val isLoadMore: Boolean = false) : LoadState()
    }

    sealed class FeedState {
        object Loading : FeedState()

        object Content : FeedState()

        data class Error(val errorType: Result.Failure) : FeedState()

        object Empty : FeedState()
    }
}
