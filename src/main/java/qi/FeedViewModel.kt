/*
 * Builds the list of feed rows a screen shows by turning repository content into UI models and
 * merging in info banners, likes, favorites, reported items and campaign data. Repository items
 * pass through a chain of combine and map steps and land in _items2. A MediatorLiveData joins
 * _items2 with the banner list and the load-more flag, and its output is copied into the public
 * items StateFlow. Like and favorite changes also rewrite _items2 directly, so visible rows update
 * without waiting for a new repository emission. A separate _uiState flow drives the loading,
 * content, error and empty flags, and only loadFeedContentUrl changes it.
 */
package qi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.errors.ContentParseException
import app.campaign.model.CampaignKey
import app.challenge.mapping.toFeedItem
import app.usecase.AppStateChecker
import app.usecase.FeedRepository
import app.usecase.GetUserUseCase
import app.usecase.ReportHolder
import app.usecase.ReportStore
import app.usecase.ReportUseCase
import album.upload.DeleteMyAlbumUseCase
import app.contentfeed.model.CampaignContent
import app.feed.model.ChallengeContent
import app.contentfeed.model.CollectionContent
import app.contentfeed.model.ComicContent
import app.contentfeed.model.CreationContent
import app.contentfeed.model.MediaContent
import app.feed.model.PollContent
import app.contentfeed.model.PromotionContent
import app.feed.model.QuizContent
import app.contentfeed.model.StoryContent
import app.feed.model.VideoContent
import app.contentfeed.model.WallpaperContent
import app.contentfeed.model.feedTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import infobanner.usecase.DismissInfoBannerUseCase
import infobanner.usecase.FetchInfoBannersUseCase
import infobanner.usecase.ObserveInfoBannersUseCase
import app.feed.usecase.FeedDataInvalidatorUseCase
import app.feed.usecase.FeedRepositoryUseCase
import app.feed.usecase.GetFeedMenuItemsUseCase
import app.feed.usecase.LoadFeedItemsUseCase
import app.feed.usecase.LoadMoreFeedItemsUseCase
import related.likeUiDataOf
import header.FeedPreview
import app.favorite.FavoriteViewModelDelegate
import app.like3.LikeDelegate
import app.shake.ShakeHintPreferences
import analytics.AnalyticsTracker
import livedata.ConsumableEvent
import livedata.Result
import app.feed.model.FeedItem as FeedUiModel
import infobanner.InfoBannerUiModel
import app.challenge.mapping.FeedItem as ChallengeFeedItem
import app.like.LikeableItem
import app.common.model.Item
import app.feed2.UserIdPairerWithSupplier
import app.feed2.toFeedUiModel
import java.util.LinkedHashMap

/**
 * feedAction and observeInfoBanners are plain constructor parameters because each is called only
 * once, while properties and init are set up; the other dependencies are kept as fields.
 */
class FeedViewModel(
    feedAction: GetUserUseCase,
    observeInfoBanners: ObserveInfoBannersUseCase,
    private val fetchInfoBanners: FetchInfoBannersUseCase,
    private val dismissInfoBanner: DismissInfoBannerUseCase,
    private val feedRepositoryUseCase: FeedRepositoryUseCase,
    private val getFeedMenuItems: GetFeedMenuItemsUseCase,
    private val loadFeedItems: LoadFeedItemsUseCase,
    private val loadMoreFeedItems: LoadMoreFeedItemsUseCase,
    private val reportStore: ReportStore,
    private val reportHolder: ReportHolder,
    private val reportUseCase: ReportUseCase,
    private val deleteMyAlbum: DeleteMyAlbumUseCase,
    private val favoriteDelegate: FavoriteViewModelDelegate,
    private val likeDelegate: LikeDelegate,
    private val shakeHintPreferenceManager: ShakeHintPreferences,
    private val legoTracking: AnalyticsTracker,
    private val appStateChecker: AppStateChecker,
    private val feedRepository: FeedRepository,
    private val feedDataInvalidator: FeedDataInvalidatorUseCase,
) : ViewModel() {

    /**
     * The list the UI reads. Only the collector of _merged in init writes it, so it stays empty
     * until the mediator first emits.
     */
    private val _items = MutableStateFlow<List<FeedUiModel>>(emptyList())
    val items: StateFlow<List<FeedUiModel>> = _items.asStateFlow()

    /**
     * When true, banners are appended as separate InfoBanner rows; when false or unset, they are
     * appended as one InfoBannerList row.
     */
    private val _isLoadingMore = MutableLiveData<Boolean>()
    /**
     * Feed rows without banners. The repository pipeline, the like collector and applyReactions
     * write it, and a failed loadFeedContentUrl sets it to an empty list.
     */
    private val _items2 = MutableLiveData<List<FeedUiModel>>()
    private val _banners = MutableLiveData<List<InfoBannerUiModel>>()

    /**
     * Recomputed whenever any of its three sources changes, so the banner rows always follow the
     * latest items, banners and load-more flag.
     */
    private val _merged = MediatorLiveData<List<FeedUiModel>>()

    private val _navigationEvent = MutableLiveData<ConsumableEvent<NavigationEvent>>()
    val navigationEvent: LiveData<ConsumableEvent<NavigationEvent>> = _navigationEvent

    private val _loadState = MutableLiveData<ConsumableEvent<LoadState>>()
    val loadState: LiveData<ConsumableEvent<LoadState>> = _loadState

    private var page = 0

    /**
     * Starts true, so the first loadFeedContentUrl call passes a refresh flag and fires
     * isInitialLoad. Later calls pass false.
     */
    private var isRefreshing: Boolean = true
    private val isInitialLoad = MutableLiveData<ConsumableEvent<Unit>>()
    private val feedReactionCache = LinkedHashMap<String, Boolean>()
    private var contentUrl: String? = null

    /**
     * Starts as Loading, so isLoading reads true and the other flags read false until a URL load
     * finishes.
     */
    private val _uiState = MutableStateFlow<FeedState>(FeedState.Loading)

    /**
     * Each flag maps _uiState through asLiveData, so it emits only while observed. errorType is
     * null for every state except Error.
     */
    val isContentLoaded = _uiState.map { it is FeedState.Content }.asLiveData()
    val isLoading = _uiState.map { it is FeedState.Loading }.asLiveData()
    val errorType = _uiState.map { (it as? FeedState.Error)?.errorType }.asLiveData()
    val isEmpty = _uiState.map { it is FeedState.Empty }.asLiveData()
    /**
     * The account flow's value stays null until this LiveData has an observer and the flow has
     * emitted. The creation mapping reads it through a supplier, so it can see null.
     */
    val currentAccount = feedAction().asLiveData()
    /**
     * Counts every row in items, banner rows and the LoadingMore row included. For example, one
     * feed item plus one banner list gives true.
     */
    val hasMultipleItems = items.map { it.size > 1 }.asLiveData()

    init {
        // The merge copies _items2 (empty if unset) and appends banners only when the list is
        // non-empty. With 5 items and 2 banners it gives 6 rows when not loading more (one
        // InfoBannerList) and 7 rows when loading more. If _items2 ends with LoadingMore, the
        // banners come after it.
        _merged.addSource(_items2) {
            val list = _items2.value.orEmpty().toMutableList()
            _banners.value?.let { banners ->
                if (banners.isNotEmpty()) {
                    list.addAll(if (_isLoadingMore.value == true) {
                        banners.map { FeedUiModel.InfoBanner(it) }
                    } else {
                        listOf(FeedUiModel.InfoBannerList(banners))
                    })
                }
            }
            _merged.value = list
        }
        // Runs the same merge when the banner list changes.
        _merged.addSource(_banners) {
            val list = _items2.value.orEmpty().toMutableList()
            _banners.value?.let { banners ->
                if (banners.isNotEmpty()) {
                    list.addAll(if (_isLoadingMore.value == true) {
                        banners.map { FeedUiModel.InfoBanner(it) }
                    } else {
                        listOf(FeedUiModel.InfoBannerList(banners))
                    })
                }
            }
            _merged.value = list
        }
        // Runs the same merge when the load-more flag flips, so the banners switch between one
        // list row and separate rows.
        _merged.addSource(_isLoadingMore) {
            val list = _items2.value.orEmpty().toMutableList()
            _banners.value?.let { banners ->
                if (banners.isNotEmpty()) {
                    list.addAll(if (_isLoadingMore.value == true) {
                        banners.map { FeedUiModel.InfoBanner(it) }
                    } else {
                        listOf(FeedUiModel.InfoBannerList(banners))
                    })
                }
            }
            _merged.value = list
        }

        // Collecting in viewModelScope keeps the mediator observed, so its three sources stay
        // active as long as the ViewModel is.
        _merged.asFlow()
            .onEach { _items.value = it }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            // The return value is not used. _banners changes only through the observeInfoBanners
            // collector below.
            fetchInfoBanners()
        }

        observeInfoBanners()
            .onEach { _banners.value = it }
            .launchIn(viewModelScope)

        // Each delegate is given viewModelScope before its flows are collected here.
        favoriteDelegate.scope = viewModelScope
        // favoriteStates and favoriteUpdates both go through applyReactions, so either source can
        // change the favorite flag on the current rows.
        favoriteDelegate.favoriteStates
            .onEach { applyReactions(it) }
            .launchIn(viewModelScope)
        favoriteDelegate.favoriteUpdates.asFlow()
            .onEach { applyReactions(it.favorites) }
            .launchIn(viewModelScope)

        likeDelegate.scope = viewModelScope
        // Skipped while _items2 is null or empty. A LikeableItem with no matching like gets
        // withLikes(null, null).
        likeDelegate.likes
            .onEach { likes ->
                if (!_items2.value.isNullOrEmpty()) {
                    _items2.value = _items2.value?.map { item ->
                        if (item is LikeableItem) {
                            val like = likes.firstOrNull { it.itemId == item.id }
                            item.withLikes(like?.isLiked, like?.likeCount) as FeedUiModel
                        } else {
                            item
                        }
                    }
                }
            }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            // The pipeline runs in this order: map content to UI models, replace or drop
            // creations, apply likes, apply favorites, attach campaign data, then write _items2.
            // Each combine emits again when either of its inputs emits.
            feedRepositoryUseCase.repository.feedItems
                .map { feedItems ->
                    val userIdSupplier = { currentAccount.value?.userId }
                    // Most content types use the same preview rule: a video preview when
                    // item.video is present, otherwise an image from previewUri and previewId.
                    // Campaign gets an empty LinkedHashMap as extras, which loadCampaignData fills
                    // later.
                    feedItems.map { item ->
                        when (item) {
                            is CreationContent ->
                                FeedUiModel.Creation.from(item, UserIdPairerWithSupplier(userIdSupplier))
                            is PromotionContent -> FeedUiModel.Promotion.from(item)
                            is PollContent -> FeedUiModel.Poll.from(item)
                            is CampaignContent -> FeedUiModel.Campaign(
                                item.id,
                                likeUiDataOf(null, item.stats),
                                null,
                                item.title,
                                item.subtitle,
                                item.imageUri,
                                item.video?.let { FeedPreview.Video(it) }
                                    ?: FeedPreview.Image(item.previewUri, item.previewId),
                                item.link,
                                item.previewId,
                                item.theme,
                                LinkedHashMap(),
                                item.tracking,
                            )
                            is ChallengeContent -> FeedUiModel.Challenge(
                                item.id,
                                likeUiDataOf(null, item.stats),
                                null,
                                item.title,
                                item.subtitle,
                                item.imageUri,
                                item.video?.let { FeedPreview.Video(it) }
                                    ?: FeedPreview.Image(item.previewUri, item.previewId),
                                item.stats,
                                item.challengeType,
                                item.previewId,
                                item.theme,
                                item.link,
                                item.tracking,
                                item.highlighted,
                            )
                            is ComicContent -> FeedUiModel.Comic(
                                item.id,
                                likeUiDataOf(null, item.stats),
                                null,
                                item.title,
                                item.subtitle,
                                item.imageUri,
                                item.video?.let { FeedPreview.Video(it) }
                                    ?: FeedPreview.Image(item.previewUri, item.previewId),
                                item.stats,
                                item.previewId,
                                item.theme,
                                item.link,
                                item.tracking,
                                item.highlighted,
                            )
                            is QuizContent -> FeedUiModel.Quiz(
                                item.id,
                                likeUiDataOf(null, item.stats),
                                null,
                                item.title,
                                item.subtitle,
                                item.imageUri,
                                item.video?.let { FeedPreview.Video(it) }
                                    ?: FeedPreview.Image(item.previewUri, item.previewId),
                                item.stats,
                                item.previewId,
                                item.theme,
                                item.link,
                                item.tracking,
                            )
                            is StoryContent -> FeedUiModel.Story(
                                item.id,
                                likeUiDataOf(null, item.stats),
                                null,
                                item.title,
                                item.subtitle,
                                item.imageUri,
                                item.video?.let { FeedPreview.Video(it) }
                                    ?: FeedPreview.Image(item.previewUri, item.previewId),
                                item.link,
                                item.previewId,
                                item.theme,
                                item.tracking,
                            )
                            is VideoContent -> FeedUiModel.Video(
                                item.id,
                                likeUiDataOf(null, item.stats),
                                null,
                                item.title,
                                item.subtitle,
                                item.imageUri,
                                item.video?.let { FeedPreview.Video(it) }
                                    ?: FeedPreview.Image(item.previewUri, item.previewId),
                                item.stats,
                                item.previewId,
                                item.theme,
                                item.link,
                                item.tracking,
                                item.highlighted,
                            )
                            is WallpaperContent -> FeedUiModel.Wallpaper(
                                item.id,
                                likeUiDataOf(null, item.stats),
                                null,
                                item.title,
                                item.subtitle,
                                item.imageUri,
                                item.video?.let { FeedPreview.Video(it) }
                                    ?: FeedPreview.Image(item.previewUri, item.previewId),
                                item.link,
                                item.previewId,
                                item.theme,
                                item.tracking,
                            )
                            is CollectionContent -> {
                                val entries = item.entries
                                // Entries that throw ContentParseException are dropped and the
                                // rest keep their order. Any other exception propagates out of the
                                // mapping.
                                val collectionEntries = entries.mapNotNull { entry ->
                                    try {
                                        entry.toFeedItem()
                                    } catch (e: ContentParseException) {
                                        null
                                    }
                                }
                                // The collection only carries a theme when all entries share it
                                val firstTheme = entries.firstOrNull()?.feedTheme()
                                // Uses item.entries, so entries dropped above still count. Themes
                                // [A, A, A] give A, [A, B] give null, and an empty entry list
                                // gives null because firstTheme is null.
                                val theme = if (firstTheme != null && entries.all { it.feedTheme() == firstTheme }) {
                                    firstTheme
                                } else {
                                    null
                                }
                                FeedUiModel.ChallengeCollection(theme, item.title, collectionEntries)
                            }
                            is MediaContent -> when (item.type.ordinal) {
                                // The model is picked by the position of item.type in its enum: 0
                                // gives an image, 1 a gallery and 2 a link. A link with no text
                                // gets an empty string.
                                0 -> FeedUiModel.MediaImage(item.uris, item.style, item.action)
                                1 -> FeedUiModel.MediaGallery(item.uris, item.style, item.playback)
                                2 -> FeedUiModel.MediaLink(item.uris, item.text ?: "", item.style, item.action)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
                .combine(reportUseCase.repository.observeReportedItems()) { items, reported ->
                    // Replaces the pending creation with its local version and drops reported creations
                    val pending = reportHolder.state.pendingCreation
                    // Only Creation rows are replaced or dropped, and ids are compared as strings.
                    // The pending check comes first, so a creation that is both pending and
                    // reported still shows its local version.
                    val reportedIds = reported.map { it.itemId }
                    items.mapNotNull { item ->
                        if (item is FeedUiModel.Creation) {
                            if (pending != null && pending.id == item.id.toString()) {
                                pending.toFeedUiModel()
                            } else if (reportedIds.contains(item.id.toString())) {
                                null
                            } else {
                                item
                            }
                        } else {
                            item
                        }
                    }
                }
                .combine(likeDelegate.likes) { items, likes ->
                    items.map { item ->
                        if (item is LikeableItem) {
                            // Same like rule as the like collector above, applied to every
                            // emission from the repository.
                            val like = likes.firstOrNull { item.id == it.itemId }
                            item.withLikes(like?.isLiked, like?.likeCount) as FeedUiModel
                        } else {
                            item
                        }
                    }
                }
                .combine(favoriteDelegate.favoriteStates) { items, favorites ->
                    items.map { feedUiModel ->
                        if (feedUiModel is Item && favorites.containsKey(feedUiModel.id.toString())) {
                            // Only ids present in the favorites map change. A stored true sets the
                            // favorite, and false sets it off.
                            feedUiModel.withFavorite(favorites[feedUiModel.id.toString()] == true) as FeedUiModel
                        } else {
                            feedUiModel
                        }
                    }
                }
                .map { loadCampaignData(it) }
                .onEach { items ->
                    val last = _items2.value?.lastOrNull()
                    // Keeps the load-more indicator at the end of the list
                    _items2.value = if (last == FeedUiModel.LoadingMore) {
                        // Example: if _items2 was [A, LoadingMore] and the new items are [A, B],
                        // the result is [A, B, LoadingMore].
                        items + FeedUiModel.LoadingMore
                    } else {
                        items
                    }
                }
                .launchIn(viewModelScope)
        }

        viewModelScope.launch {
            // Runs once at construction with isLoadMore set to false, after all the collectors
            // above have been started.
            loadInitialItems(isLoadMore = false)
        }
    }


    sealed class NavigationEvent {
        object Close : NavigationEvent()
        object Back : NavigationEvent()
        /**
         * articleId defaults to a fixed id when none is passed.
         */
        data class OpenArticle(val articleId: String = "01003f9b-3cbe-41e8-a367-bab61069b341") :
            NavigationEvent()

        object Retry : NavigationEvent()
    }

    sealed class LoadState {
        data class General(val isLoadMore: Boolean = false) : LoadState()
        data class Connection(val isLoadMore: Boolean = false) : LoadState()
    }

    /**
     * Each call starts its own coroutine, so with overlapping calls the one that finishes last
     * sets _uiState. Feed rows reach _items2 only through the repository pipeline. This method
     * sets the state and, on failure, clears _items2, which leaves only banner rows in the merged
     * list. A result that is neither Failure nor Success leaves the state at Loading.
     */
    fun loadFeedContentUrl(url: String) {
        viewModelScope.launch {
            _uiState.value = FeedState.Loading
            contentUrl = url
            val result = loadFeedItems(url, isRefreshing)
            if (result is Result.Failure) {
                _items2.value = emptyList()
                _uiState.value = FeedState.Error(result)
                result.error.message
            } else if (result is Result.Success) {
                _uiState.value = FeedState.Content
            }
            // Only the first completed call gets here with isRefreshing true. It then clears the
            // flag and fires isInitialLoad once.
            if (isRefreshing) {
                isRefreshing = false
                isInitialLoad.value = ConsumableEvent(Unit)
            }
        }
    }

    private suspend fun loadInitialItems(isLoadMore: Boolean) {
        getFeedMenuItems(isLoadMore)
    }

    // Attaches the campaign data to campaign items, also inside challenge collections
    private suspend fun loadCampaignData(items: List<FeedUiModel>): List<FeedUiModel> =
        items.map { item ->
            if (item is FeedUiModel.Campaign) {
                item.extras[CampaignKey.Default] = feedRepository.getCampaignData(item.id)
            } else if (item is FeedUiModel.ChallengeCollection) {
                for (entry in item.entries) {
                    if (entry is ChallengeFeedItem.Campaign) {
                        entry.extras[CampaignKey.Default] = feedRepository.getCampaignData(entry.id)
                    }
                }
            }
            item
        }

    /**
     * Uses the same rule as the favorites combine, but on the current _items2. Nothing happens
     * while the list is null or empty.
     */
    private fun applyReactions(reactions: Map<String, Boolean>) {
        if (!_items2.value.isNullOrEmpty()) {
            _items2.value = _items2.value?.map { feedUiModel ->
                if (feedUiModel is Item && reactions.containsKey(feedUiModel.id.toString())) {
                    feedUiModel.withFavorite(reactions[feedUiModel.id.toString()] == true) as FeedUiModel
                } else {
                    feedUiModel
                }
            }
        }
    }

    /**
     * Error holds the whole failure result, which errorType exposes to observers.
     */
    sealed class FeedState {
        object Loading : FeedState()

        object Content : FeedState()

        data class Error(val errorType: Result.Failure) : FeedState()

        object Empty : FeedState()
    }

}
