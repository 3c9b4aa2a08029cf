/*
 * Drives a reels feed screen. It turns the repository's reel articles, minus any that have a
 * matching report, into reel UI models, publishes them through `reels`, and keeps a loading,
 * content, empty or error screen state. `loadReels` triggers a fetch and sets state from its
 * result, while the list itself always comes from the combined repository and report flows started
 * in `init`. Like and favorite delegates push state that is copied into the already published
 * items. Album actions, likes and favorites are forwarded to their delegates, and `onCleared`
 * empties the repository's reels and batch URL.
 */
package reel

import androidx.lifecycle.MutableLiveData
import android.content.Context
import androidx.lifecycle.LiveData
import album.AlbumKey
import app.contentaction.ContentActionEvent
import app.favorite.FavoriteEvent
import app.like.LikeAttributes
import app.like3.LikeUiEvent
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import kotlinx.coroutines.CoroutineScope
import livedata.ConsumableEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.articlepreview.ArticlePreviewModel
import app.contentaction.ContentActionViewModelDelegate
import app.favorite.FavoriteViewModelDelegate
import app.like3.LikeDelegate
import app.repository.ReelsRepository
import app.report.ReportRequest
import app.reporting.ReportRepository
import app.ui.EventFlow
import app.usecase.GetMoreReelsUseCase
import app.usecase.GetReelsUseCase
import app.usecase.GetUserUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.Result
import related.LikeUiDataMapper
import java.util.UUID

class ReelViewModel(
    private val getReels: GetReelsUseCase,
    internal val loadMoreReel: GetMoreReelsUseCase,
    private val reelsRepository: ReelsRepository,
    private val getUserFlow: GetUserUseCase,
    private val likeDelegate: LikeDelegate,
    private val favoriteDelegate: FavoriteViewModelDelegate,
    private val reportDeleteDelegate: ContentActionViewModelDelegate,
    reportRepository: ReportRepository
) : ViewModel() {

    var hasPendingRefresh: Boolean = false
    val reels = MutableLiveData<List<ReelUiModel>?>()
    internal val screenState = MutableStateFlow<ScreenState>(ScreenState.Loading)
    /**
     * Each of these LiveData values is derived from `screenState` alone and is true only while the
     * state is that exact case.
     */
    val isContent = screenState.map { it is ScreenState.Content }.asLiveData()
    val isLoading = screenState.map { it is ScreenState.Loading }.asLiveData()
    val isEmpty = screenState.map { it is ScreenState.Empty }.asLiveData()
    /**
     * Holds the failure only in the Error state and null in every other state.
     */
    val errorType = screenState.map {
        (it as? ScreenState.Error)?.errorType
    }.asLiveData()

    /**
     * Only ConnectionError and GeneralError are relayed to `eventListener` by `init`; any other
     * event sent through `events` is ignored there. Both error events default `isLoadMore` to
     * true.
     */
    sealed class ReelEvent {
        object Refresh : ReelEvent()
        data class ConnectionError(val isLoadMore: Boolean = true) : ReelEvent()
        data class GeneralError(val isLoadMore: Boolean = true) : ReelEvent()
        data class OnRestorePosition(val position: Int) : ReelEvent()
        object Reset : ReelEvent()
    }

    val events = EventFlow<ReelEvent>()

    /**
     * The screen's one-off events: the screen sets the child-safety and position events itself,
     * and a failed load-more arrives here from [events].
     */
    val eventListener = MutableLiveData<Event>()

    sealed class Event {
        object Reset : Event()
        object StartChildSafetyTimer : Event()
        data class RestorePosition(val position: Int) : Event()
        data class ShowErrorSnackbar(val isLoadMore: Boolean) : Event()
        data class ConnectionError(val isLoadMore: Boolean) : Event()
    }

    /**
     * These getters return the delegates' own LiveData on every access, so observers see the
     * delegates' results directly.
     */
    val singleEvent: LiveData<ConsumableEvent<ContentActionEvent>>
        get() = reportDeleteDelegate.actionResults
    val favoriteSingleEvent: LiveData<ConsumableEvent<FavoriteEvent>>
        get() = favoriteDelegate.events
    val likeSingleEvent: LiveData<ConsumableEvent<LikeUiEvent>>
        get() = likeDelegate.likeResults

    fun onAlbumAction(albumIdentifier: AlbumKey, shareText: String?, actionType: ContentActionView.ContentAction, isOwnAlbum: Boolean) =
        reportDeleteDelegate.onActionSelected(albumIdentifier, shareText, actionType, isOwnAlbum)

    fun deleteAlbum(albumIdentifier: AlbumKey, keepItems: Boolean) =
        reportDeleteDelegate.deleteContent(albumIdentifier, keepItems)

    fun bindLike(itemId: UUID, likeType: Long, viewHolderScope: CoroutineScope) =
        likeDelegate.fetchLikeState(itemId, likeType, viewHolderScope)

    /**
     * `requireNotNull` throws IllegalArgumentException when no context is given, before the
     * delegate is called.
     */
    fun toggle(shouldLike: Boolean, likeAttributes: LikeAttributes?, context: Context?) =
        likeDelegate.handleLikeAction(shouldLike, likeAttributes, requireNotNull(context))

    fun bindFavorite(itemId: UUID, viewHolderScope: CoroutineScope) =
        favoriteDelegate.fetchFavoriteState(itemId, viewHolderScope)

    fun toggleFavorite(itemId: UUID, itemType: String, isFavorite: Boolean) =
        favoriteDelegate.handleFavoriteAction(itemId, itemType, isFavorite)
    /**
     * Stays true until `loadReels` gets its first Success. While it is true, an empty list does
     * not switch the screen to Empty, and no scroll-to-top event is emitted.
     */
    private var isFirstLoad = true

    val scrollToTopEvent = EventFlow<Unit>()

    internal sealed class ScreenState {
        object Loading : ScreenState()
        object Content : ScreenState()
        object Empty : ScreenState()
        data class Error(val errorType: Result.Failure) : ScreenState()
    }

    /**
     * Drops every article that has a report whose itemId equals the article id as a string, and
     * every article `toReel` rejects. For example, articles A and B with one report for B give
     * only A's reel. The current user's uuid is read from the first value of the user flow for
     * each article kept.
     */
    private suspend fun buildReelUiModels(
        articles: List<ArticlePreviewModel>,
        reports: List<ReportRequest>
    ): List<ReelUiModel.Reel> {
        return articles.mapNotNull { article ->
            val report = reports.firstOrNull { it.itemId == article.id.toString() }
            when {
                report?.itemId != null -> null
                else -> {
                    val uuid = getUserFlow.getUserFlow().first().uuid
                    article.toReel(uuid)
                }
            }
        }
    }

    init {

        // `combine` emits again whenever either the reels or the reports change, so a newly added
        // report removes its reel without a reload.
        reelsRepository.reels.combine(reportRepository.observeReports()) { articles, reports ->
            buildReelUiModels(articles, reports)
        }.onEach { reels ->

            if (reels.isEmpty()) {
                // When reels come from repository as empty then screenstate should be updated as Empty otherwise previous state will be used
                if (isFirstLoad.not())
                    screenState.value = ScreenState.Empty
            } else {
                screenState.value = ScreenState.Content
            }
            // The list is published even when it is empty, which replaces any earlier reels.
            this.reels.value = reels
        }.launchIn(viewModelScope)

        loadReels()

        // A failed load-more reaches the screen as its error event.
        events.onEach { event ->
            when (event) {
                is ReelEvent.ConnectionError -> eventListener.value = Event.ConnectionError(event.isLoadMore)
                is ReelEvent.GeneralError -> eventListener.value = Event.ShowErrorSnackbar(event.isLoadMore)
                else -> Unit
            }
        }.launchIn(viewModelScope)

        // The delegate gets this view model's scope, which ties its work to the view model's
        // lifetime.
        favoriteDelegate.viewModelScope = viewModelScope
        favoriteDelegate.stateFlow.onEach {
            applyFavoriteUpdates(it)
        }.launchIn(viewModelScope)

        // Both the delegate's state flow and its LiveData feed the same update, so a change from
        // either source is applied to the list.
        favoriteDelegate.state.observeForever {
            applyFavoriteUpdates(it.favoriteMap)
        }

        likeDelegate.viewModelScope = viewModelScope
        // Each like update is copied onto every Reel item. A reel with no matching id gets null
        // like values, and items that are not reels are kept unchanged.
        likeDelegate.coroutineScope.onEach { data ->
            if (reels.value.isNullOrEmpty().not()) {
                reels.value = reels.value?.map { item ->
                    if (item is ReelUiModel.Reel) {
                        val like = data.firstOrNull { it.id == item.id }
                        item.copyWithLike(like?.isLiked, like?.localLikeCount)
                    } else {
                        item
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Loading is shown only when no reels are published yet, so a refresh keeps the current
     * content on screen while it runs.
     */
    fun loadReels() {
        // If there is no data show and also in case of error the loading should be shown
        // Content will automatically change the reels on refresh but this is shown not to confuse users
        if (reels.value.isNullOrEmpty())
            screenState.value = ScreenState.Loading
        viewModelScope.launch {
            when (val res = getReels()) {
                is Result.Success -> {
                    // Only reloads after the first success ask the screen to scroll back to the
                    // top.
                    if (isFirstLoad.not()) {
                        scrollToTopEvent.emit(Unit)
                    }
                    isFirstLoad = false
                    // The repository's current reels decide Empty here, because the collector in
                    // `init` skipped Empty while `isFirstLoad` was still true.
                    if (reelsRepository.reels.first().isEmpty() && isFirstLoad.not()) {
                        screenState.value = ScreenState.Empty
                    }
                }
                is Result.Failure -> {
                    // Error types to be handled on screenState
                    if (isFirstLoad.not()) {
                        scrollToTopEvent.emit(Unit)
                    }
                    // A failure replaces the screen state with Error even when reels are already
                    // shown.
                    screenState.value = ScreenState.Error(res)
                }
            }
        }
    }

    /**
     * Maps an ArticlePreviewModel to a reel ui model.
     * [ArticlePreviewModel.images] is required to be not null
     * @return reel ui model or null if there are no images
     */

    private fun ArticlePreviewModel.toReel(uuid: UUID?): ReelUiModel.Reel? {
        // A null `images` or a null `badge` makes the result null, and `mapNotNull` then leaves
        // the article out.
        val validImages = images ?: return null
        val author = badge ?: return null
        // The reel counts as the user's own when the badge's userId equals the current user's
        // uuid.
        val isUserOwnReel = author.userId == uuid
        return ReelUiModel.Reel(
            id = id,
            likeUiData = LikeUiDataMapper.map(null, category),
            isFavorite = null,
            title = title,
            description = description,
            images = validImages,
            author = author,
            isOwn = isUserOwnReel,
            culture = subtitle,
            textCommentsAllowed = keywords?.contains("textCommentingEnabled") == true
        )
    }

    /**
     * Changes only reels whose id string is a key in the map, and sets `isFavorite` to that key's
     * value. For example, {id1: false} sets reel id1 to false and leaves the rest as they are.
     * When no reels are published yet, the update is dropped.
     */
    private fun applyFavoriteUpdates(favoriteMap: Map<String, Boolean>) {
        if (reels.value.isNullOrEmpty().not()) {
            reels.value = reels.value?.map { item ->
                if (item is ReelUiModel.Reel && favoriteMap.containsKey(item.id.toString())) {
                    item.copy(isFavorite = favoriteMap[item.id.toString()] == true)
                } else {
                    item
                }
            }
        }
    }

    /**
     * Clears the repository's batch URL and empties its reels, so the shared repository keeps no
     * list once this view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        reelsRepository.nextBatchUrl = null
        reelsRepository.reels.value = listOf()
    }
}
