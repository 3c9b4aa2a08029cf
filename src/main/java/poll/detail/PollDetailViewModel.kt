/*
 * Drives the poll detail screen: init ties the like, favorite, comment and report delegates to the
 * view-model scope and starts the poll load. A successful load sets the header LiveData, rebuilds
 * the feed list, splices in the answer tiles, starts comment observation and fetches related
 * content for the poll's group ids. Like, favorite and answer updates each map the current items
 * value rather than building a new list, so they depend on a list already being there. A user
 * change after the list exists clears it and reloads.
 */
package poll.detail

import app.detail.action.bindScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.album.usecase2.GetRelatedContentUseCase
import app.album.usecase2.PollDetailUseCase
import app.album.usecase2.SubmitPollUseCase
import app.contentaction.ContentActionViewModelDelegate
import emoji.markup.EmojiConstants
import app.detail.adapter.FeedItem
import app.detail.adapter.FeedItem.ColoredPaddingItem
import app.detail.adapter.FeedItem.CommentSectionItem
import app.detail.adapter.FeedItem.DescriptionItem
import app.detail.adapter.FeedItem.GroupItem
import app.detail.adapter.FeedItem.CampaignState.Availability
import app.detail.adapter.FeedItem.LinkItem
import app.detail.adapter.FeedItem.PollItem
import app.detail.adapter.FeedItem.PollPlaceholder
import app.detail.adapter.FeedItem.PollQuestion
import app.detail.adapter.FeedItem.SingleImageItem
import app.detail.adapter.FeedItem.SocialItem
import app.detail.adapter.FeedItem.TitleItem
import app.detail.adapter.applyFavorites
import app.detail.adapter.applyLikes
import app.detail.adapter.buildSocialItems
import app.detail.related.RelatedItem
import app.detail.related.RelatedItem.RelatedAlbumItem
import app.detail.related.RelatedItem.RelatedReportedItem
import app.favorite.FavoriteViewModelDelegate
import app.group.GroupColor
import header.HeaderItem
import app.imageloading.ImageLoader
import app.like3.LikeDelegate
import polls.PollAnswers
import model.PollDetail
import app.reporting.ReportRepository
import app.usecase.GetUserUseCase
import app.ui.isNetworkError
import app.usecase.getOrThrow
import album.AlbumKey
import analytics.AnalyticsTracker
import comment.CommentDelegate
import livedata.ConsumableEvent
import livedata.Result
import related.LikeUiDataMapper
import util.replaceContents
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Collections
import java.util.UUID

/**
 * Holds the poll detail screen state. A cached poll, when given, fills the screen at once, and the
 * network load then refreshes the header and rebuilds the list with the answers.
 */
class PollDetailViewModel(
        private val pollId: UUID,
        private val poll: PollDetail?,
        private val tracker: AnalyticsTracker,
        private val getUserFlow: GetUserUseCase,
        private val getPollDetail: PollDetailUseCase,
        private val submitPollAnswers: SubmitPollUseCase,
        private val getRelatedContent: GetRelatedContentUseCase,
        private val reportRepository: ReportRepository,
        val likeDelegate: LikeDelegate,
        val favoriteDelegate: FavoriteViewModelDelegate,
        val commentDelegate: CommentDelegate,
        val reportDeleteDelegate: ContentActionViewModelDelegate,
        val imageLoader: ImageLoader
) : ViewModel() {

    /**
     * Null until the first build; like, favorite and answer updates use ?. on it, so they do
     * nothing while it is null.
     */
    val items = MutableLiveData<List<FeedItem>>()
    val relatedItems = MutableLiveData<List<RelatedItem>>()
    val pollOwner = MutableLiveData<HeaderItem>()
    val pollDescription = MutableLiveData<String>()
    val pollState = MutableLiveData<GroupColor>()
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Starts true, so the related section shows as loading before the first downloadRelated call
     * finishes.
     */
    val isRelatedLoading = MutableLiveData<Boolean>(true)
    val events = MutableLiveData<ConsumableEvent<Event>>()

    /**
     * Group ids of the last loaded poll. downloadRelated sends these and returns early while the
     * list is empty, for example before any load succeeded or for a poll with no groups.
     */
    private val pendingDownloads = ArrayList<UUID>()

    init {
        // Emissions while items is null are ignored, so they don't start a second load next to the
        // one launched at the end of init. Later emissions clear the list and load again.
        getUserFlow.getUserFlow()
                .onEach { _ ->
                    if (items.value == null) return@onEach

                    // With items cleared, like and favorite updates that arrive during the reload
                    // are dropped instead of being applied to the old list.
                    items.value = null
                    isLoading.value = true
                    viewModelScope.launch { getPollDataCoroutine() }
                }.launchIn(viewModelScope)

        likeDelegate.viewModelScope = viewModelScope
        likeDelegate.coroutineScope.onEach { likes ->
            items.value = items.value?.applyLikes(likes)
        }.launchIn(viewModelScope)

        favoriteDelegate.viewModelScope = viewModelScope
        favoriteDelegate.stateFlow
                .onEach { favoriteMap ->
                    items.value = items.value?.applyFavorites(favoriteMap)
                }.launchIn(viewModelScope)

        // Favorite changes arrive both from stateFlow and from this LiveData, and both paths go
        // through applyFavorites.
        favoriteDelegate.state.observeForever {
            items.value = items.value?.applyFavorites(it.favoriteMap)
        }

        commentDelegate.bindScope(viewModelScope)

        reportDeleteDelegate.viewModelScope = viewModelScope
        // Drops only RelatedAlbumItem entries whose id matches the deleted album; other related
        // items stay.
        reportDeleteDelegate.albumDeleted.observeForever { key ->
            relatedItems.value = relatedItems.value?.filterNot { it is RelatedAlbumItem && it.id == (key as AlbumKey.UuidAlbumKey).id }
        }

        // Builds the list from the cached poll first, so the screen shows before the network load.
        viewModelScope.launch {
            poll?.let {
                pollOwner.value = it.owner
                pollDescription.value = it.title
                pollState.value = it.groupColor
                items.value = buildPollItems(it)
            }
        }

        // getPollDataCoroutine clears this flag on both success and failure.
        isLoading.value = true
        viewModelScope.launch { getPollDataCoroutine() }
    }

    /**
     * Builds the list in this order: image, title (left out for NpcHeader owners), description,
     * optional link, social, one GroupItem per group, optional question, then the comment section.
     * Answer tiles are not added here; insertPollResults inserts them afterwards.
     */
    private suspend fun buildPollItems(pollDetail: PollDetail): List<FeedItem> {
        val result = mutableListOf<FeedItem>()
        val groupColor = pollDetail.groupColor

        // Add campaign image
        val isActive = pollDetail.isExpired == true
        result += SingleImageItem(
                pollDetail.image, "Poll", groupColor, Availability(isActive), pollDetail.hubCampaignModel
        )
        if (pollDetail.owner !is HeaderItem.NpcHeader) {
            result += TitleItem(pollDetail.title)
        }
        result += DescriptionItem(pollDetail.description)
        pollDetail.link?.let {
            result += LinkItem(it.url, it.buttonTitle)
        }

        val likeUiData = LikeUiDataMapper.map(null, pollDetail.likeInfo)
        result += SocialItem(
                pollDetail.id,
                pollDetail.title,
                groupColor,
                pollDetail.themeName,
                likeUiData,
                "Poll",
                favoriteDelegate.stateFlow.first()?.get(pollDetail.id.toString())
        )

        result += pollDetail.groups.map { GroupItem(it.groupId, it) }

        // Add poll question if exists
        pollDetail.question?.let { result += PollQuestion(it, groupColor) }

        result += CommentSectionItem(pollDetail.id, pollDetail.themeName,
                pollDetail.title, groupColor, pollDetail.likeInfo.likeCount)
        // insertPollResults copies this list into a mutable one before it edits it.
        return Collections.unmodifiableList(result)
    }

    private suspend fun getPollDataCoroutine() {
        try {
            val details = getPollDetail(pollId).getOrThrow()
            // Replaces the ids rather than appending them, so a reload does not build up duplicate
            // group ids.
            replaceContents(pendingDownloads, details.groups.map { it.groupId })

            pollOwner.value = details.owner
            pollDescription.value = details.title
            pollState.value = details.groupColor
            // Replaces the list built from the cached poll, along with any answer tiles it held.
            items.value = buildPollItems(details)

            insertPollResults(details.answers, details.groupColor, details.isAnswered)

            isLoading.value = false
            // Comments are observed only after a successful load, so a failed load starts no
            // comment collection.
            commentDelegate.observeComments(pollId).onEach(GetPollDataCollector(this)::invoke).launchIn(viewModelScope)
            commentDelegate.reportComment(pollId, "Poll")
            downloadRelated(false)

        } catch (e: CancellationException) {
            // Rethrown so that cancelling the scope is not treated as a load error and posts no
            // error event.
            throw e
        } catch (e: Exception) {
            // Loading errors stop the spinner and show the error sheet of their kind, which leaves
            // the screen when dismissed
            isLoading.value = false
            // The Boolean is true for load failures; submitPoll posts the same classes with false.
            events.value = ConsumableEvent(if (e.isNetworkError) Event.Enabled(true) else Event.Disabled(true))
        }
    }

    private fun insertPollResults(answers: PollAnswers?, groupColor: GroupColor, isAnswered: Boolean) {
        // Null or empty answers leave the current items as they are, including tiles from an
        // earlier call.
        if (answers?.answers.isNullOrEmpty()) return

        // Removing earlier tiles, placeholders and padding first means a repeated call replaces
        // the answers instead of stacking them.
        items.value = items.value?.let { feedItems ->
            val filterItems = feedItems.toMutableList().filterNot {
                it is PollItem || it is PollPlaceholder || it is ColoredPaddingItem
            }.toMutableList()

            // Insert the answers after the question.
            // If there's no question, insert them after the last group,
            // then after the social item, else at the start of the list
            var index = filterItems.indexOfLast { it is PollQuestion } + 1
            // indexOfLast returns -1 when nothing matches, so index 0 means not found. Example:
            // [Image, Title, Description, Social, Group, Group, Question, Comments] has the
            // question at 6, so index is 7 and the answers go just before Comments.
            val hasQuestion = index != 0 // No leading padding needed after a question

            if (index == 0) {
                index = filterItems.indexOfLast { it is GroupItem } + 1
            }
            if (index == 0) {
                index = filterItems.indexOfLast { it is SocialItem } + 1
            }
            val selectedId = answers.selectedId

            // Only mark the answer as selected when an actual answer is added
            val wasAnswered = isAnswered || (selectedId != null && selectedId != EmojiConstants.emptyUuid)
            val answerItems = mutableListOf<FeedItem>()

            if (!hasQuestion) {
                answerItems += ColoredPaddingItem(groupColor)
            }

            // Positions are numbered from 1, and an answer is marked selected only when its id
            // equals selectedId.
            answers.answers.forEachIndexed { i, answer ->
                answerItems += PollItem(i + 1, answer.id, answer.imageUrl, answer.text, answer.number, wasAnswered, selectedId == answer.id, groupColor)
            }

            // An odd count gets one placeholder so the tile count is even: 3 answers give 3
            // PollItems plus a placeholder, 4 tiles.
            if (answers.answers.size % 2 != 0) {
                answerItems += PollPlaceholder(groupColor)
            }
            answerItems += ColoredPaddingItem(groupColor) //Add padding at the end

            filterItems.addAll(index, answerItems)
            filterItems
        }
    }

    /**
     * Sends the chosen answer. The answers of the returned poll replace the ones shown; a failure
     * shows the error sheet of its kind.
     */
    fun submitPoll(answerId: UUID) {
        viewModelScope.launch {
            // Success replaces the tiles in the current items; if items is null, nothing is shown.
            when (val result = submitPollAnswers(pollId, answerId)) {
                is Result.Success -> insertPollResults(result.data.answers, result.data.groupColor, result.data.isAnswered)
                is Result.Failure.GeneralFailure -> events.value = ConsumableEvent(Event.Disabled(false))
                is Result.Failure.ConnectionFailure -> events.value = ConsumableEvent(Event.Enabled(false))
            }
        }
    }

    fun dismissErrors() {
        // Clears the pending report and removes only RelatedReportedItem entries from the related
        // list.
        reportRepository.pendingItem = null

        val currentItems = relatedItems.value?.filterNot {
            it is RelatedReportedItem
        }
        relatedItems.value = currentItems
    }

    fun downloadRelated(isUserAction: Boolean) {
        // With no group ids, neither the related list nor the loading flag changes.
        if (pendingDownloads.isEmpty()) return

        relatedItems.value = emptyList()
        // The flag is raised only when it was false and the call is a user action; a flag that is
        // already true stays true.
        if (isRelatedLoading.value == false) {
            isRelatedLoading.value = isUserAction
        }

        // Each emission rebuilds the related list from that emission, using the id from the user
        // flow's first value.
        getRelatedContent(pendingDownloads).onEach {
            val userId = getUserFlow.getUserFlow().first().uuid

            isRelatedLoading.value = false
            relatedItems.value = buildSocialItems(it, userId)
            isRelatedLoading.value = false
        }.catch {
            // An error replaces the list with a single error item that records whether it was a
            // network error. onCompletion then clears the loading flag after success, error or
            // cancellation.
            relatedItems.value = listOf(RelatedItem.RelatedErrorItem(it.isNetworkError))
        }.onCompletion {
            isRelatedLoading.value = false
        }.launchIn(viewModelScope)
    }

    /**
     * Enabled is posted for network and connection errors and Disabled for all other errors.
     */
    sealed class Event {
        class Enabled(val value: Boolean) : Event()
        class Disabled(val value: Boolean) : Event()
    }
}
