/*
 * Drives a competition detail screen. It shows the seed model at once when one is given, then
 * fetches the competition by id, turns it into an ordered list of feed items, and after a
 * successful fetch loads related entries. Screen state lives in LiveData fields. The like,
 * favorite, comment and content-action delegates receive this view model's scope in init, and
 * their updates are merged into the current item list. A user change after items were shown clears
 * the items and fetches again, while a failed fetch posts a one-shot UiEvent.
 */
package competition.detail

import app.album.usecase2.CompetitionDetailUseCase
import app.competition.detail.CompetitionDetailModel
import app.contentaction.ContentActionViewModelDelegate
import app.data.model.TextValue
import androidx.lifecycle.viewModelScope
import app.detail.adapter.FeedItem
import app.detail.adapter.applyFavorites
import app.detail.adapter.applyLikes
import app.detail.adapter.buildContentItems
import app.detail.related.RelatedItem
import app.entries.ReportSource
import app.expandcollapse.ExpandCollapseUiModel
import app.favorite.FavoriteViewModelDelegate
import app.group.GroupColor
import app.imageloading.ImageLoader
import app.like3.LikeDelegate
import app.reporting.ReportRepository
import app.ui.isNetworkError
import app.usecase.GetUserUseCase
import album.AlbumKey
import comment.CommentDelegate
import com.alnolin.common.legolife.R
import header.HeaderItem
import livedata.ConsumableEvent
import livedata.Result
import related.LikeUiDataMapper
import video.VideoPlaybackModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.UUID

/**
 * competitionId keys every fetch, and a non-null seedCompetition fills the screen before the first
 * fetch returns.
 */
class CompetitionDetailViewModel(
    private val competitionId: UUID,
    private val seedCompetition: CompetitionDetailModel?,
    private val getUserFlow: GetUserUseCase,
    private val getCompetitionDetail: CompetitionDetailUseCase,
    private val getRelatedEntries: ReportSource,
    private val likeDelegate: LikeDelegate,
    private val favoriteDelegate: FavoriteViewModelDelegate,
    private val commentDelegate: CommentDelegate,
    private val reportDeleteDelegate: ContentActionViewModelDelegate,
    private val reportRepository: ReportRepository,
    val imageLoader: ImageLoader,
) : ViewModel() {

    /**
     * Posted through eventQueue wrapped in ConsumableEvent; this class posts only Retried on a
     * connection failure and Refreshed on a general failure.
     */
    sealed class UiEvent {
        object Dismissed : UiEvent()
        object Retried : UiEvent()
        object Refreshed : UiEvent()
        object Shared : UiEvent()
        object Reported : UiEvent()
        object ShowChallengePopup : UiEvent()
    }

    val items get() = detailItems

    val events get() = eventQueue

    val video get() = selectedVideo

    /**
     * Returns the last successful fetch, falls back to the seed until one succeeds, and is null if
     * neither exists.
     */
    val competition get() = selectedCompetition ?: seedCompetition

    val albumActionHandler get() = reportDeleteDelegate

    val commentActionHandler get() = commentDelegate

    val likeHandler get() = likeDelegate

    val favoriteHandler get() = favoriteDelegate

    /**
     * The flag reaches isDownloading only when that value is currently false.
     */
    fun load(downloading: Boolean) = downloadRelated(downloading)

    /**
     * Performs no paging; it only drops reported related items.
     */
    fun loadMore() = removeReportedItems()

    /**
     * Always true, because isEnabled is a constant.
     */
    val initialized get() = isEnabled

    var selectedCompetition: CompetitionDetailModel? = null
    var selectedVideo: VideoPlaybackModel? = null

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Starts as true, so the first downloadRelated call leaves it unchanged whatever flag it gets.
     */
    val isDownloading: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Null means nothing is shown yet; the user-flow listener in init relies on this to decide
     * whether to reload.
     */
    val detailItems: MutableLiveData<List<FeedItem>?> = MutableLiveData()

    val relatedItems: MutableLiveData<List<RelatedItem>?> = MutableLiveData()

    val albumIdentifierState = MutableLiveData<HeaderItem>()

    val title: MutableLiveData<String> = MutableLiveData()

    val status: MutableLiveData<GroupColor> = MutableLiveData()

    val eventQueue = MutableLiveData<ConsumableEvent<UiEvent>>()

    val isEnabled = true

    init {
        // Reload the detail whenever the user changes after the items were shown
        getUserFlow.userFlow.onEach {
            // Because the list is cleared to null before reloading, further user emissions during
            // the reload start no second fetch.
            if (detailItems.value != null) {
                detailItems.value = null
                isLoading.value = true
                viewModelScope.launch { refreshDetail() }
            }
        }.launchIn(viewModelScope)

        // Each delegate is given this scope before its updates are collected.
        likeDelegate.viewModelScope = viewModelScope

        // The safe call drops likes that arrive while the list is null, instead of building a list
        // from them.
        likeDelegate.coroutineScope.onEach { likes ->
            detailItems.value = detailItems.value?.applyLikes(likes)
        }.launchIn(viewModelScope)

        favoriteDelegate.viewModelScope = viewModelScope
        // Favorites arrive from both a LiveData and a flow, and each one is reapplied to the
        // current list.
        favoriteDelegate.state.observeForever {
            detailItems.value = detailItems.value?.applyFavorites(it.favoriteMap)
        }
        favoriteDelegate.stateFlow.onEach {
            detailItems.value = detailItems.value?.applyFavorites(it)
        }.launchIn(viewModelScope)

        commentDelegate.attachScope(viewModelScope)

        reportDeleteDelegate.viewModelScope = viewModelScope
        // Keeps every non-album item and every album whose id differs from the id in the deleted
        // key.
        reportDeleteDelegate.albumDeleted.observeForever {  key ->
            relatedItems.value = relatedItems.value?.filter { relatedItem ->
                (relatedItem !is RelatedItem.RelatedAlbumItem) || relatedItem.id != (key as AlbumKey.UuidAlbumKey).id
            }
        }

        // Runs in a coroutine because createDetailItems suspends while reading the favorite flow.
        viewModelScope.launch {
            seedCompetition?.let { detail ->
                albumIdentifierState.value = detail.header
                title.value = detail.title
                status.value = detail.groupColor
                detailItems.value = createDetailItems(detail)
            }
        }

        // Set before the fetch so the screen shows loading until refreshDetail clears it on any
        // outcome.
        isLoading.value = true
        viewModelScope.launch {
            refreshDetail()
        }
    }

    // Loads the competition again and rebuilds the screen state from it
    private suspend fun refreshDetail() {
        // On either failure the items stay as they were, either the seed list or null, and only
        // the loading flag and an event change.
        val detail = when (val result = getCompetitionDetail(competitionId)) {
            is Result.Success -> result.data
            is Result.Failure.ConnectionFailure -> {
                isLoading.value = false
                eventQueue.value = ConsumableEvent(UiEvent.Retried)
                return
            }
            is Result.Failure.GeneralFailure -> {
                isLoading.value = false
                eventQueue.value = ConsumableEvent(UiEvent.Refreshed)
                return
            }
        }
        selectedCompetition = detail
        // A playback model exists only when the detail has an adaptive video source; otherwise any
        // earlier one is cleared to null.
        selectedVideo = detail.adaptiveVideoSource?.let {
            VideoPlaybackModel(detail.id, detail.title, detail.image, detail.themeName, it, null)
        }
        albumIdentifierState.value = detail.header
        title.value = detail.title
        status.value = detail.groupColor
        detailItems.value = createDetailItems(detail)
        isLoading.value = false
        // Related entries are requested only after a successful fetch.
        downloadRelated()
    }

    private suspend fun createDetailItems(detail: CompetitionDetailModel): List<FeedItem> {
        // Items go in this order: image, title, description, optional link, social row, groups,
        // optional terms, then comments.
        return Collections.unmodifiableList(ArrayList<FeedItem>().apply {
            add(FeedItem.SingleItemWithAction(image = detail.image,
                actionType = FeedItem.ActionType.Competition(detail.competitionType),
                groupColor = detail.groupColor,
                isVideo = detail.adaptiveVideoSource != null,
                hubCampaignModel = detail.hubCampaignModel))
            val itemTitle = detail.title
            // An NpcHeader detail gets no title row.
            if (detail.header !is HeaderItem.NpcHeader) {
                add(FeedItem.TitleItem(itemTitle))
            }
            add(FeedItem.DescriptionItem(detail.description))

            detail.linkData?.let {
                add(FeedItem.LinkItem(it.url, it.buttonTitle))
            }

            val likeData = LikeUiDataMapper.map(null, detail.social)

            // Suspends until the favorite flow emits, then looks up this competition's id as a
            // string; the result is null when there is no entry.
            val isFavourite = favoriteDelegate.stateFlow.firstOrNull()?.get(detail.competitionId.toString())

            add(FeedItem.SocialItem(id = detail.competitionId,
                title = itemTitle,
                groupColor = detail.groupColor,
                themeName = detail.themeName,
                likeUiData = likeData,
                itemType = "Competition",
                isFavorite = isFavourite))

            // One group row per group, keyed by its groupId.
            addAll(detail.groups.map { group ->
                FeedItem.GroupItem(group.groupId, group)
            })

            // The terms section is added only for non-empty terms.
            if (detail.termsAndConditions.isNotEmpty()) {
                add(FeedItem.DetailTermsAndServices(
                    ExpandCollapseUiModel(
                        title = TextValue.ResourceText(R.string.competitionChallenge_terms_title),
                        description = detail.termsAndConditions,
                        groupColor = detail.groupColor)))
            }

            add(FeedItem.CommentSectionItem(
                itemId = detail.competitionId,
                themeName = detail.themeName,
                title = detail.title,
                groupColor = detail.groupColor,
                totalCommentsCount = detail.social.comments))
        })
    }

    fun removeReportedItems() {
        // Clears the repository's pending item before removing reported rows from the list.
        reportRepository.pendingItem = null
        relatedItems.value = relatedItems.value?.filterNot { it is RelatedItem.RelatedReportedItem }
    }

    fun downloadRelated(downloading: Boolean = true) {
        // Emptied first so old related rows disappear while the new ones load.
        relatedItems.value = listOf()

        // If isDownloading is true it stays true; if it is false, it takes the passed flag, so
        // load(false) keeps it false.
        if (isDownloading.value == false) {
            isDownloading.value = downloading
        }

        // flowOn moves only the upstream fetch to IO. onEach, catch and onCompletion run in
        // viewModelScope, so they set LiveData there.
        getRelatedEntries(competitionId, 5)
            .flowOn(Dispatchers.IO).onEach { relatedContentEntry ->

                val currentUser = getUserFlow.userFlow.first().uuid

                isDownloading.value = false

                // The third argument flags more entries than the 5 requested; for example,
                // totalItems 6 gives true and 5 gives false.
                relatedItems.value = buildContentItems(
                    relatedContentEntry.entries,
                    currentUser,
                    relatedContentEntry.totalItems > 5
                )
                isDownloading.value = false
            }.catch {
                // Any error replaces the list with a single error row that records whether the
                // failure was a network error.
                relatedItems.value = listOf(RelatedItem.RelatedErrorItem(it.isNetworkError()))
            }.onCompletion {
                // Clears the flag whether the flow finished, failed or was cancelled.
                isDownloading.value = false
            }.launchIn(viewModelScope)
    }
}
