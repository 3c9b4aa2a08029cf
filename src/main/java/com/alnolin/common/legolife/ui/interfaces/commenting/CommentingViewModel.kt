package com.alnolin.common.legolife.ui.interfaces.commenting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.comments.AddCommentUseCase
import app.comments.CommentsRepositoryProvider
import app.group.GroupColor
import app.repository.RewardsRepository
import app.safety.AwarenessType
import app.safety.SafetyAwarenessChecker
import app.tutorials.SaveTutorialCompletionDateUseCase
import app.usecase.GetUserUseCase
import app.profile.settings.UserPreferences
import comment.CommentDelegate
import commenting.commentAdded
import comments.CommentModel
import feed.model.ProfileImageUiModel
import events.GlobalEventManager
import app.uimodel.CommentUiModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import livedata.Result
import java.util.UUID

/**
 * Holds the screen state and the comment list for one item's comments. On creation it shows a
 * loading placeholder, watches the current user so it can emit BlockedState, subscribes to
 * deletions, and requests the first page. If that request succeeds, it observes the delegate's
 * comments for the item and replaces the list on every emission. Each state goes out once as a
 * ConsumableEvent through uiState, and loadingLiveData mirrors it as a loading flag. Its internal
 * members are shared with package code such as addComment, which resets isFirstLoad after a
 * successful post.
 */
internal class CommentingViewModel(
        internal val itemId: UUID,
        internal val contentType: String,
        val groupColor: GroupColor,
        internal val addSingleComment: AddCommentUseCase,
        internal val loadMoreComments: CommentsRepositoryProvider,
        private val safetyAwarenessManager: SafetyAwarenessChecker,
        private val getUserFlow: GetUserUseCase,
        private val userPreferenceManager: UserPreferences,
        internal val rewardsRepository: RewardsRepository,
        internal val globalEventManager: GlobalEventManager,
        internal val saveTutorialCompletionDateUseCase: SaveTutorialCompletionDateUseCase,
        internal val commentDelegate: CommentDelegate


) : ViewModel() {


    internal val stateLiveData = MutableLiveData<ConsumableEvent<CommentingState>>()
    val uiState: LiveData<ConsumableEvent<CommentingState>> = stateLiveData
    val loadingLiveData = MediatorLiveData<ConsumableEvent<Boolean>>()

    init {
        // Loading and Ready give true; Error, Failure and Blocked give false.
        loadingLiveData.addSource(uiState) {
            val state = it.content
            val isLoading = state == CommentingState.LoadingState || state == CommentingState.ReadyState
            loadingLiveData.value = ConsumableEvent(isLoading)
        }
    }

    internal val comments = MutableLiveData<List<CommentUiModel>>()
    /**
     * Lets only the first observed emission after creation, or after a successful addComment, emit
     * ReadyState.
     */
    internal var isFirstLoad = true
    val isSubmitting = MutableLiveData<Boolean>()

    init {
        // A true check emits BlockedState, and a false one emits nothing, so this flow never lifts
        // a block it has set.
        getUserFlow.getUserFlow().onEach {
            val userId = it.publicUserId.toString()
            if (safetyAwarenessManager.isEnabled(AwarenessType.COMMENT, userId))
                stateLiveData.value = ConsumableEvent(CommentingState.BlockedState)
        }.launchIn(viewModelScope)

        // The placeholder goes in before any request, and every branch below takes it out again.
        addLoadingPlaceholder()

        viewModelScope.launch {
            commentDelegate.attachScope(this)
            commentDelegate.deletedId.observeForever{
                val deletedId = it.getContentIfNotHandled()
                // Drops only the CommentUiItem entries whose id equals the deleted id; other entry
                // types stay, and a null list stays null.
                comments.value = comments.value?.toMutableList()?.filterNot { item ->
                    item is CommentUiModel.CommentUiItem && item.id == deletedId
                }
            }
            // The page result only picks a branch, and its data is never read; the list itself
            // comes from the delegate's observeComments.
            loadMoreComments.commentsRepository.getCommentsPage(itemId, contentType, COMMENTS_PAGE_SIZE).let {
                when (it) {
                    is Result.Success<*> -> {
                        commentDelegate.observeComments(itemId).onEach {
                            // Each emission replaces the whole list, so a placeholder added by
                            // addLoadingPlaceholder disappears at the next emission.
                            removeLoadingPlaceholder()
                            addComments(it)

                            if (isFirstLoad) {
                                stateLiveData.value = ConsumableEvent(CommentingState.ReadyState)
                                isFirstLoad = false
                            }
                        }.launchIn(this)
                    }
                    is Result.Failure.GeneralFailure,
                    -> {
                        removeLoadingPlaceholder()
                        // Initial-load failures keep the spinner (showSpinner = true), unlike the
                        // failures from addComment.
                        stateLiveData.value =
                            ConsumableEvent(CommentingState.FailureState(showSpinner = true))
                    }
                    is Result.Failure.ConnectionFailure -> {
                        removeLoadingPlaceholder()
                        stateLiveData.value =
                            ConsumableEvent(CommentingState.ErrorState(showSpinner = true))
                    }
                }


            }
        }
    }



    internal fun removeLoadingPlaceholder() {
       // minus removes the first placeholder only; a null list stays null.
       comments.value = comments.value?.minus(CommentUiModel.LoadMoreUiItem)
    }

    internal fun addLoadingPlaceholder() {
        // Appends the placeholder, or starts a one-item list when none exists. For example, [A, B]
        // becomes [A, B, LoadMore].
        comments.value = comments.value?.let {
            it.plus(CommentUiModel.LoadMoreUiItem)
        }?: listOf(CommentUiModel.LoadMoreUiItem)
    }

    private suspend fun addComments(newComments: List<CommentModel>) {
        // Passes isEnabled = false, so every mapped item ends up with enabled = true.
        comments.value = newComments.map { toCommentModel(it, false) }
    }



    fun loadMore() {
        viewModelScope.launch(block = loadMoreComments(itemId))
    }

    fun reloadComments() {
        viewModelScope.launch(block = refreshComments)
    }

    /** After a comment was added: its reward or global event, then the list again. */
    fun loadCommentsAfterRefresh() {
        // The reload is launched without waiting for commentAdded to finish.
        viewModelScope.launch { commentAdded() }
        reloadComments()
    }

    /**
     * LoadingState, BlockedState and ReadyState are singletons, so the identity checks in
     * loadingLiveData match them; ErrorState and FailureState are new instances with their own
     * flags.
     */
    sealed class CommentingState {
        object LoadingState : CommentingState()
        class ErrorState(val showSpinner: Boolean, val isCancelable: Boolean = false) :
            CommentingState()

        object BlockedState : CommentingState()
        class FailureState(val showSpinner: Boolean, val isCancelable: Boolean = false) :
            CommentingState()

        object ReadyState : CommentingState()
    }

    internal suspend fun toCommentModel(
            modelComment: CommentModel,
            isEnabled: Boolean,
    ): CommentUiModel {

        // A reported comment collapses to the shared ReportedUiItem and keeps none of its author
        // or content data.
        val comment = if (modelComment.isReported) {
            CommentUiModel.ReportedUiItem
        } else {
            // Only the user's own comments cost a lookup: the first current-user emission and its
            // profile image cache time. Other comments get a null lastModified.
            val profileCacheTime: String? = when (val isOwnComment = modelComment.isOwnComment) {
                true -> {
                    val currentUser = getUserFlow.getUserFlow().first()
                    userPreferenceManager.getProfileImageCacheTime(currentUser.publicUserId)
                }
                else -> null
            }
            val avatar = ProfileImageUiModel(
                    uri = modelComment.avatarUri,
                    lastModified = profileCacheTime
            )
            CommentUiModel.CommentUiItem(
                    modelComment.id,
                    modelComment.userId,
                    avatar,
                    modelComment.displayName,
                    modelComment.culture,
                    modelComment.textComment,
                    modelComment.taggedUsers,
                    modelComment.imageComment,
                    modelComment.commentType,
                    modelComment.moderationStatus,
                    modelComment.isOwnComment,
                    modelComment.backgroundColor,
                    enabled = !isEnabled,
            )
        }
        return comment
    }

    companion object {
        /**
         * Passed as the page size of the initial getCommentsPage request.
         */
        internal const val COMMENTS_PAGE_SIZE = 20
    }
}
