/*
 * Backs a quiz detail screen: it turns a quiz model into an ordered list of detail rows, keeps
 * those rows in step with favorite and like state pushed by delegates, and loads related content
 * into a separate list. The init block hands viewModelScope to the delegates and subscribes to
 * their updates. It then shows a preloaded quiz if one was passed in, raises the loading flag and
 * starts QuizDataLoad. Delegate updates map over the current detail list, so they have an effect
 * only once a list exists. Screen actions call the public methods, and one-shot results go out
 * through uiEvents.
 */
package quiz

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import app.album.usecase2.GetRelatedContentUseCase
import app.album.usecase2.QuizDetailUseCase
import app.detail.related.RelatedItem
import app.detail.related.RelatedItem.RelatedAlbumItem
import app.detail.related.RelatedItem.RelatedErrorItem
import app.detail.related.RelatedItem.RelatedReportedItem
import app.detail.adapter.FeedItem as DetailUiModel
import app.detail.adapter.applyFavorites
import app.detail.adapter.applyLikes
import app.detail.adapter.buildSocialItems
import app.usecase.GetUserUseCase
import app.reporting.ReportRepository
import app.quiz2.QuizDetailModel
import app.quiz2.QuizAnswer
import app.campaign.model.CampaignData
import app.campaign.model.CampaignState
import app.quiz.QuizPreferences
import app.like3.LikeDelegate
import app.favorite.FavoriteViewModelDelegate
import app.contentaction.ContentActionViewModelDelegate
import app.imageloading.ImageLoader
import app.group.GroupColor
import app.ui.isNetworkError
import album.AlbumKey as AlbumIdentifier
import analytics.AnalyticsTracker
import comment.CommentDelegate
import app.lego.util.ButtonBindingAdapters
import events.GlobalEventManager
import header.HeaderItem
import related.LikeUiDataMapper
import rewards.PeppyPalsRewardUiModel
import livedata.ConsumableEvent
import video.VideoPlaybackModel
import java.util.Collections
import java.util.UUID

/**
 * A non-null quiz is rendered at once from init, before QuizDataLoad finishes, so the screen is
 * not blank while loading.
 */
class QuizDetailViewModel(
    val quizId: UUID,
    val quiz: QuizDetailModel?,
    val legoTracking: AnalyticsTracker,
    val getUserFlow: GetUserUseCase,
    val reportRepository: ReportRepository,
    internal val getQuizDetail: QuizDetailUseCase,
    private val getRelatedContent: GetRelatedContentUseCase,
    private val likeDelegate: LikeDelegate,
    private val favoriteDelegate: FavoriteViewModelDelegate,
    val commentDelegate: CommentDelegate,
    val reportDeleteDelegate: ContentActionViewModelDelegate,
    internal val quizPreferenceManager: QuizPreferences,
    val globalEventManager: GlobalEventManager,
    val imageLoader: ImageLoader,
) : ViewModel() {

    internal var quizDetailModel: QuizDetailModel? = null
    internal var videoPlaybackModel: VideoPlaybackModel? = null
    /**
     * Copied into the QuizItem each time createDetailItems runs, so a rebuilt list keeps the
     * user's chosen answer.
     */
    internal var selectedAnswer: QuizAnswer? = null

    val detailItems: MutableLiveData<List<DetailUiModel>> = MutableLiveData()
    val relatedItems: MutableLiveData<List<RelatedItem>> = MutableLiveData()
    val status: MutableLiveData<HeaderItem> = MutableLiveData()
    val quizTitle: MutableLiveData<String> = MutableLiveData()
    val quizAccess: MutableLiveData<GroupColor> = MutableLiveData()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts true, unlike isLoading, so the related section shows as loading until the first
     * downloadRelated call completes.
     */
    val isRelatedLoading = MutableLiveData(true)
    val uiEvents: MutableLiveData<ConsumableEvent<Event>> = MutableLiveData()
    /**
     * downloadRelated does nothing while this list is empty.
     */
    val relatedIds: ArrayList<UUID> = ArrayList()

    init {
        // The scope is assigned before the delegate's flow is collected, so work the delegate
        // launches is cancelled with this view model.
        favoriteDelegate.viewModelScope = viewModelScope

        // When detailItems has no value yet, the safe call gives null and the value stays null;
        // favorites are read again in createDetailItems, so the first built list is still correct.
        favoriteDelegate.stateFlow.onEach { map ->

            val updated = detailItems.value?.applyFavorites(map)
            detailItems.value = updated

        }.launchIn(viewModelScope)

        // Applies the same favorite update as the flow above, but driven by the delegate's
        // LiveData and its favoriteMap.
        favoriteDelegate.state.observeForever { event ->

            val updated = detailItems.value?.applyFavorites(event.favoriteMap)
            detailItems.value = updated

        }

        likeDelegate.viewModelScope = viewModelScope

        // Each emitted like list is merged into the current rows through applyLikes.
        likeDelegate.coroutineScope.onEach { list ->

            val updated = detailItems.value?.applyLikes(list)
            detailItems.value = updated

        }.launchIn(viewModelScope)

        commentDelegate.attachScope(viewModelScope)

        reportDeleteDelegate.viewModelScope = viewModelScope

        // Removes only the related album whose id matches the deleted key; the elvis return keeps
        // every item that is not a RelatedAlbumItem.
        reportDeleteDelegate.albumDeleted.observeForever { state ->

            relatedItems.value = relatedItems.value?.filter { item ->

                ((item as? RelatedAlbumItem ?: return@filter true).id != (state as AlbumIdentifier.UuidAlbumKey).id)

            }
        }

        viewModelScope.launch {

            if (quiz != null) {
                // Header, title and access colour are set before the rows, so the screen chrome
                // appears together with the content.
                status.value = quiz.header
                quizTitle.value = quiz.title
                quizAccess.value = quiz.groupColor

                // The campaign passed in is the quiz's entry for the active state, so an inactive
                // campaign is treated as none.
                detailItems.value =
                    createDetailItems(quiz, quiz.campaignData.get(CampaignState.CampaignStateActive))
            }
        }

        // Set synchronously before the load starts, so observers never see a gap between
        // construction and loading.
        isLoading.value = true

        // QuizDataLoad receives this view model and the launched coroutine's scope, so the load is
        // cancelled when the view model is cleared.
        viewModelScope.launch { QuizDataLoad(this@QuizDetailViewModel)(this) }
    }

    /**
     * Rows come out in a fixed order: image, title, description, optional link, social bar, one
     * row per group, optional quiz, and then the comment section. This function suspends, because
     * it waits for the favorite state.
     */
    internal suspend fun createDetailItems(
        data: QuizDetailModel,
        campaign: CampaignData?
    ): List<DetailUiModel> {

        val items = ArrayList<DetailUiModel>()

        // A PeppyPals campaign replaces the quiz's own primary image with the campaign image; any
        // other campaign, or none, keeps the quiz image.
        if (campaign != null && campaign is CampaignData.PeppyPals) {
            items.add(
                DetailUiModel.SingleItemWithAction(
                    image = campaign.primaryImage,
                    actionType = DetailUiModel.ActionType.NoAction,
                    groupColor = data.groupColor,
                    isVideo = false,
                    hubCampaignModel = data.hubCampaignModel
                )
            )
        } else {
            items.add(
                DetailUiModel.SingleItemWithAction(
                    image = data.primaryImage,
                    actionType = DetailUiModel.ActionType.NoAction,
                    groupColor = data.groupColor,
                    isVideo = false,
                    hubCampaignModel = data.hubCampaignModel
                )
            )
        }

        val header = data.header
        // For example, a quiz with an NpcHeader gets no TitleItem, so its description directly
        // follows the image.
        val showTitle = header !is HeaderItem.NpcHeader
        if (showTitle) {
            items.add(DetailUiModel.TitleItem(data.title))
        }

        items.add(DetailUiModel.DescriptionItem(data.description))

        data.linkData?.let { link ->
            items.add(DetailUiModel.LinkItem(link.url, link.buttonTitle))
        }

        val likeUi = data.social.let { social ->
            LikeUiDataMapper.map(null, social)
        }

        // Suspends until the favorite flow has a value; isFav is null when the table is null or
        // has no entry for this quiz id.
        val favTable = favoriteDelegate.stateFlow.first()
        val isFav = favTable?.get(data.id.toString())

        items.add(
            DetailUiModel.SocialItem(
                id = data.id,
                title = data.title,
                groupColor = data.groupColor,
                themeName = data.themeName,
                likeUiData = likeUi,
                itemType = "Quiz",
                isFavorite = isFav
            )
        )

        data.groups.forEach { group ->
            items.add(DetailUiModel.GroupItem(group.id, group))
        }

        // Only the first question is shown; a quiz with no questions gets no QuizItem at all.
        if (data.quizQuestion.isNotEmpty()) {
            val question = data.quizQuestion.first()
            items.add(
                DetailUiModel.QuizItem(
                    itemId = data.id,
                    endDescription = data.endDescription,
                    endTitle = data.endTitle,
                    endImage = data.endImage,
                    question = question,
                    isCompleted = data.isCompleted,
                    resetEvent = false,
                    groupColor = data.groupColor,
                    selectedAnswer = selectedAnswer
                )
            )
        }

        items.add(
            DetailUiModel.CommentSectionItem(
                itemId = data.id,
                themeName = data.themeName,
                title = data.title,
                groupColor = data.groupColor,
                totalCommentsCount = data.social.comments
            )
        )

        // The list is unmodifiable, so every update elsewhere builds and assigns a new list
        // instead of editing this one.
        return Collections.unmodifiableList(items)
    }

    fun openReportedItem() {
        // Clears the pending report before the reported placeholder row is dropped from the
        // related list.
        reportRepository.pendingItem = null

        relatedItems.value = relatedItems.value?.filter { it !is RelatedReportedItem }
    }

    fun downloadRelated(forceRefresh: Boolean) {
        // For example, with forceRefresh false and isRelatedLoading false, the old items are
        // cleared but the indicator stays false; if loading is already true, it stays true
        // whatever forceRefresh is.
        if (relatedIds.isNotEmpty()) {
            this.relatedItems.value = emptyList()

            if (isRelatedLoading.value == false) {
                isRelatedLoading.value = forceRefresh
            }

            // This is the same list object, not a copy.
            val ids = this.relatedIds
            getRelatedContent(ids)
                .onEach { relatedList ->
                    val userUuid = this.getUserFlow.getUserFlow().first().uuid
                    isRelatedLoading.value = false
                    val socialItems = buildSocialItems(relatedList, userUuid)
                    relatedItems.value = socialItems as List<RelatedItem>
                    isRelatedLoading.value = false
                }
                .catch { error ->
                    relatedItems.value = listOf(
                        RelatedErrorItem(
                            isNoInternetError = error.isNetworkError()
                        )
                    )
                }
                .onCompletion {
                    // Runs on success, on error and on cancellation, so the indicator never stays
                    // on.
                    isRelatedLoading.value = false
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Runs the submitted answer through QuizAnswerSubmit in this view model's scope.
     */
    fun submitAnswer(answer: QuizAnswer) {
        // The coroutine runs in viewModelScope, so a submission still in flight is cancelled when
        // the view model is cleared.
        viewModelScope.launch { QuizAnswerSubmit(this@QuizDetailViewModel, answer).run() }
    }

    fun toggleQuizExpanded() {
        // The list is expected to contain a QuizItem; the cast fails when it does not.
        val quizFeedItem = this.detailItems.value
            ?.firstOrNull { it is DetailUiModel.QuizItem } as DetailUiModel.QuizItem

        val detailItems = this.detailItems.value
        // Flipping resetEvent makes the copied item unequal to the old one, so the replaced row
        // rebinds even though nothing else changed.
        this.detailItems.value = detailItems?.let { current ->
            ButtonBindingAdapters.replaceIf(
                current,
                quizFeedItem.copy(resetEvent = !quizFeedItem.resetEvent)
            ) { it is DetailUiModel.QuizItem } as List<DetailUiModel>
        }
    }

    /**
     * One-shot screen events, sent wrapped in ConsumableEvent through uiEvents; Confirmed and
     * Dismissed are classes, so each send is a new instance, while Retry is a single shared
     * object.
     */
    sealed class Event {

        class Confirmed : Event() {
            val value: Boolean = true
        }

        class Dismissed : Event() {
            val value: Boolean = true
        }

        object Retry : Event()

        class Failed(val reward: PeppyPalsRewardUiModel) : Event()
    }
}
