/*
 * Holds the state of one challenge's detail page and exposes it as LiveData: the feed rows, a
 * related-entries list, header fields and one-shot events. The constructor gives viewModelScope to
 * the like, favorite, comment and content-action delegates and folds their updates into the
 * current lists. It then shows any preloaded model and starts loadDetail in every case.
 * downloadRelated reads currentDetail, so it does nothing until a model has been stored through
 * challenge. buildDetailItems turns a model into the ordered row list.
 */
package app.challenge.detail

import album.AlbumKey
import analytics.AnalyticsTracker
import app.album.usecase2.ChallengeDetailUseCase
import app.contentaction.ContentActionViewModelDelegate
import app.detail.adapter.FeedItem
import app.detail.adapter.applyFavorites
import app.detail.adapter.applyLikes
import app.detail.adapter.buildContentItems
import app.detail.related.RelatedItem
import app.entries.ReportSource as RelatedEntriesUseCase
import app.favorite.FavoriteViewModelDelegate
import app.group.GroupColor
import app.imageloading.ImageLoader
import app.like3.LikeDelegate
import app.reporting.ReportRepository
import app.ui.InstructionSteps
import app.ui.isNetworkError
import app.usecase.GetUserUseCase
import challenge.detail.ChallengeDetailModel
import com.alnolin.common.legolife.R
import comment.CommentDelegate
import com.alnolin.sdk.contentfeed.model.ChallengeType
import header.HeaderItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import livedata.ConsumableEvent
import related.LikeUiDataMapper
import video.VideoPlaybackModel
import java.util.Collections
import java.util.UUID

class ChallengeDetailViewModel(
    val challengeId: UUID,
    challengeDetail: ChallengeDetailModel?,
    private val getUserFlow: GetUserUseCase,
    val getChallengeDetail: ChallengeDetailUseCase,
    private val getRelatedEntries: RelatedEntriesUseCase,
    val likeDelegate: LikeDelegate,
    val favoriteDelegate: FavoriteViewModelDelegate,
    val commentDelegate: CommentDelegate,
    val reportDeleteDelegate: ContentActionViewModelDelegate,
    private val reportRepository: ReportRepository,
    val analytics: AnalyticsTracker,
    val imageLoader: ImageLoader,
) : ViewModel() {

    /**
     * Set to true right before each loadDetail call made from this class.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Starts as true, so the first downloadRelated call leaves it on even when showLoading is
     * false; each page and the completion of the related flow set it to false.
     */
    val relatedLoading = MutableLiveData(true)
    val detailItems = MutableLiveData<List<FeedItem>>()
    val relatedItems = MutableLiveData<List<RelatedItem>>()
    val engagement = MutableLiveData<HeaderItem>()
    val title = MutableLiveData<String>()
    val creator = MutableLiveData<GroupColor>()

    val events = MutableLiveData<ConsumableEvent<DetailEvent>>()

    private var currentDetail: ChallengeDetailModel? = null
    /**
     * Reads and writes currentDetail; downloadRelated needs this to be non-null with non-null
     * systemTags before it fetches anything.
     */
    var challenge: ChallengeDetailModel?
        get() = currentDetail
        set(value) { currentDetail = value }
    var tracker: VideoPlaybackModel? = null

    init {
        // Reload the detail whenever the user changes after it was already shown
        getUserFlow.userFlow
            .onEach {
                // Null rows mean nothing has been shown yet, so the load already started at the
                // end of init is left alone and no second load is started.
                if (detailItems.value != null) {
                    detailItems.value = null
                    loading.value = true
                    loadDetail(viewModelScope)
                }
            }.launchIn(viewModelScope)

        likeDelegate.viewModelScope = viewModelScope
        // Each likes emission is merged into the current rows with applyLikes; while detailItems
        // is null the result stays null, so updates that arrive before the first build are
        // dropped.
        likeDelegate.coroutineScope.onEach { likes ->
            detailItems.value = detailItems.value?.applyLikes(likes)
        }.launchIn(viewModelScope)

        favoriteDelegate.viewModelScope = viewModelScope
        // Favorites arrive both through this LiveData and through the stateFlow below, and both
        // paths apply their map to the current rows in the same way; null rows stay null.
        favoriteDelegate.state.observeForever {
            detailItems.value = detailItems.value?.applyFavorites(it.favoriteMap)
        }
        favoriteDelegate.stateFlow.onEach { favorites ->
            detailItems.value = detailItems.value?.applyFavorites(favorites)
        }.launchIn(viewModelScope)

        commentDelegate.attachScope(viewModelScope)

        reportDeleteDelegate.viewModelScope = viewModelScope
        // A deleted album is removed from the related list by matching its UUID against
        // RelatedAlbumItem ids; related items of every other kind are kept.
        reportDeleteDelegate.albumDeleted.observeForever {
            relatedItems.value = relatedItems.value?.filterNot { item ->
                (item is RelatedItem.RelatedAlbumItem) && item.id == (it as AlbumKey.UuidAlbumKey).id
            }
        }

        // A model passed in by the caller is shown at once. The header fields are set
        // synchronously, but the rows need a coroutine because buildDetailItems suspends on the
        // favorite flow.
        if (challengeDetail != null) {
            engagement.value = challengeDetail.header
            title.value = challengeDetail.title
            creator.value = challengeDetail.groupColor

            viewModelScope.launch {
                detailItems.value = buildDetailItems(challengeDetail)
            }
        }

        // loadDetail is started even when a model was supplied.
        loading.value = true
        loadDetail(viewModelScope)
    }

    /**
     * Returns the Job of a coroutine in the given scope, which invokes a ChallengeDataLambda built
     * with this ViewModel and passes in the coroutine's own scope.
     */
    fun loadDetail(scope: CoroutineScope) = scope.launch {
        ChallengeDataLambda(this@ChallengeDetailViewModel)(this)
    }

    /**
     * Clears the repository's pendingItem and drops every RelatedReportedItem row; a null related
     * list stays null.
     */
    fun removePlaceholders() {
        reportRepository.pendingItem = null
        relatedItems.value = relatedItems.value?.filterNot { item ->
            item is RelatedItem.RelatedReportedItem
        }
    }

    /**
     * Does nothing when no detail is stored or the stored detail has no systemTags.
     */
    fun downloadRelated(showLoading: Boolean) {
        currentDetail?.let { detail ->
            detail.systemTags?.let { tags ->
                val scope = viewModelScope
                // The list is cleared before the request, so entries from an earlier call are not
                // shown while the new results load.
                relatedItems.value = emptyList()
                // Only switch the indicator on when it is not already showing
                if (relatedLoading.value == false) {
                    relatedLoading.value = showLoading
                }
                // Passes 5, the same number the load-more check below compares against. flowOn
                // moves only the upstream to IO, so the onEach, catch and onCompletion blocks set
                // LiveData on the collector's viewModelScope context.
                getRelatedEntries(tags, 5)
                    .flowOn(Dispatchers.IO)
                    .onEach { page ->
                        val user = getUserFlow.userFlow.first()
                        relatedLoading.value = false
                        // The user's uuid comes from the first value of userFlow, awaited for each
                        // page. isAllowedToLoadMore is true only when the total exceeds 5:
                        // totalItems 5 gives false, and 12 gives true.
                        relatedItems.value = page.entries.buildContentItems(
                            user.uuid,
                            isAllowedToLoadMore = page.totalItems > 5
                        )
                        relatedLoading.value = false
                    }
                    .catch {
                        // Any failure replaces the list with a single error row that tells the
                        // view whether it was a network error; onCompletion then turns the
                        // indicator off.
                        relatedItems.value = listOf(RelatedItem.RelatedErrorItem(it.isNetworkError()))
                    }
                    .onCompletion {
                        relatedLoading.value = false
                    }
                    .launchIn(scope)
            }
        }
    }

    fun challengeButtonClicked() {
        viewModelScope.launch {
            events.value = ConsumableEvent(DetailEvent.StartChallenge)
        }
    }

    /**
     * Builds the rows in a fixed order: hero with the challenge action, a title unless the header
     * is an NpcHeader, description, optional link, social, one row per group, instructions, then
     * comments. Suspends until favoriteDelegate.stateFlow yields a value.
     */
    suspend fun buildDetailItems(challenge: ChallengeDetailModel): List<FeedItem> {
        val items = mutableListOf<FeedItem>()
        items.add(
            FeedItem.SingleItemWithAction(
                image = challenge.image,
                actionType = FeedItem.ActionType.Challenge(challenge.challengeType),
                groupColor = challenge.groupColor,
                isVideo = challenge.adaptiveVideoSource != null,
                hubCampaignModel = challenge.hubCampaignModel
            )
        )
        if (challenge.header !is HeaderItem.NpcHeader) {
            items.add(FeedItem.TitleItem(challenge.title))
        }
        items.add(FeedItem.DescriptionItem(challenge.description))
        challenge.linkData?.let { linkData ->
            items.add(FeedItem.LinkItem(linkData.url, linkData.buttonTitle))
        }
        val uiLikeData = LikeUiDataMapper.map(null, challenge.social)
        // isFavorite is looked up by the string form of the id in the first favorites map. It is
        // null when that map is null or lacks the id.
        items.add(
            FeedItem.SocialItem(
                id = challenge.id,
                title = challenge.title,
                groupColor = challenge.groupColor,
                themeName = challenge.themeName,
                likeUiData = uiLikeData,
                itemType = "Challenge",
                isFavorite = favoriteDelegate.stateFlow.first()?.get(challenge.id.toString()),
            )
        )
        challenge.groups.forEach { group ->
            items.add(FeedItem.GroupItem(group.id, group))
        }
        items.add(
            FeedItem.ChallengeInstructionsItem(
                challengeType = challenge.challengeType,
                challengeSteps = when (challenge.challengeType) {
                    // BUILD gets the build step strings, and every other challenge type gets the
                    // decorate steps.
                    ChallengeType.BUILD -> InstructionSteps(
                        R.string.feedDetailsScreen_challengeBuildStep1,
                        R.string.feedDetailsScreen_challengeBuildStep2,
                        R.string.feedDetailsScreen_challengeBuildStep3
                    )

                    else -> InstructionSteps(
                        R.string.feedDetailsScreen_challengeDecorateStep1,
                        R.string.feedDetailsScreen_challengeDecorateStep2,
                        R.string.feedDetailsScreen_challengeDecorateStep3
                    )
                },
                groupColor = challenge.groupColor
            )
        )
        items.add(
            FeedItem.CommentSectionItem(
                itemId = challenge.id,
                themeName = challenge.themeName,
                title = challenge.title,
                groupColor = challenge.groupColor,
                totalCommentsCount = challenge.social.comments
            )
        )
        // Wrapped read-only, so callers cannot mutate the rows through this reference.
        return Collections.unmodifiableList(items)
    }

    /**
     * Events for the view to react to; within this class only challengeButtonClicked sets one,
     * StartChallenge.
     */
    sealed class DetailEvent {
        object Retry : DetailEvent()
        object Dismiss : DetailEvent()
        object Share : DetailEvent()
        object StartChallenge : DetailEvent()
    }
}
