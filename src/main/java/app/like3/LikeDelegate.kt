/*
 * Handles liking and unliking content items. Each action logs an analytics event for the content
 * type, asks the like source to add or remove the like, and reports failures to the UI as one-shot
 * events through likeResults. A successful like also starts the reward/achievement check, which
 * may post a survey trigger, and marks the like-something to-do item done for the current user.
 * fetchLikeState separately loads one item's state on a scope the caller supplies. viewModelScope
 * must be set before handleLikeAction runs, since both its main coroutine and the follow-up launch
 * use it.
 */
package app.like3

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.achievement.AchievementHelper
import analytics.AnalyticsTracker
import events.GlobalEvent
import events.GlobalEventManager
import he.SurveyTrigger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import likes.LikeFlowData
import kotlinx.coroutines.launch
import app.like2.LikeRepositoryCarrier
import app.like2.LikeRepositoryHolder
import app.like2.LikeRepositoryWrapper
import livedata.ConsumableEvent
import livedata.Result
import app.like.LikeAttributes
import app.repository.RewardsRepository
import app.onboarding.todo.TodoListItem
import app.onboarding.todo.TodoListPreferences
import app.usecase.GetUserUseCase
import java.util.UUID

class LikeDelegate(
    likeRepositoryWrapper: LikeRepositoryWrapper,
    private val likeRepository: LikeRepositoryHolder,
    private val dispatchers: GetUserUseCase,
    private val likeSource: LikeRepositoryCarrier,
    private val tracking: AnalyticsTracker,
    private val rewardsRepository: RewardsRepository,
    private val todoListManager: TodoListPreferences,
    private val globalEventManager: GlobalEventManager
) {

    // Has to be assigned by the owner before handleLikeAction is called.
    lateinit var viewModelScope: CoroutineScope

    /**
     * Exposes the like-state list flow from the wrapper's repository directly; the wrapper itself
     * is not kept after construction.
     */
    val coroutineScope: Flow<List<LikeFlowData>> = likeRepositoryWrapper.likeRepository.likeStates

    /**
     * Only this class writes to it; outside callers see the read-only likeResults.
     */
    private val _likeResults = MutableLiveData<ConsumableEvent<LikeUiEvent>>()
    val likeResults: LiveData<ConsumableEvent<LikeUiEvent>> get() = _likeResults

    /**
     * Waits for the first emitted user so the fetch carries that user's id; because the work runs
     * in viewHolderScope, cancelling that scope drops a pending fetch.
     */
    fun fetchLikeState(itemId: UUID, itemType: Long, viewHolderScope: CoroutineScope) {
        viewHolderScope.launch {
            val user = dispatchers.getUserFlow().first()

            likeRepository.fetchState(itemId = itemId, itemType = itemType.toLong(), userId = user.uuid)
        }
    }

    fun handleLikeAction(shouldLike: Boolean, likeAttributes: LikeAttributes?, context: Context) {
        // Null attributes make the call a no-op: no tracking, no network call and no UI event.
        likeAttributes ?: return

        viewModelScope.launch{
            val contentId = likeAttributes.id
            val itemType = likeAttributes.type
            // A missing title or theme name is logged as an empty string.
            val title = likeAttributes.title ?: ""
            val category = likeAttributes.themeName ?: ""

            // Item types not matched here skip analytics but still get the add or remove call
            // below; "Quiz" and "Album" are logged through the challenge and npcPost trackers.
            when (itemType) {
                "Challenge" -> {
                    if (shouldLike) tracking.picker.challenge().onLike(contentId, title, category)
                    else tracking.picker.challenge().onUnlike(contentId, title, category)
                }
                "NpcPost" -> {
                    if (shouldLike) tracking.picker.npcPost().onLike(contentId, title, category)
                    else tracking.picker.npcPost().onUnlike(contentId, title, category)
                }
                "Poll" -> {
                    if (shouldLike) tracking.picker.poll().onLike(contentId, title, category)
                    else tracking.picker.poll().onUnlike(contentId, title, category)
                }
                "Quiz" -> {
                    if (shouldLike) tracking.picker.challenge().onLike(contentId, title, category)
                    else tracking.picker.challenge().onUnlike(contentId, title, category)
                }
                "Album" -> {
                    if (shouldLike) tracking.picker.npcPost().onLike(contentId, title, category)
                    else tracking.picker.npcPost().onUnlike(contentId, title, category)
                }
                "Video" -> {
                    if (shouldLike) tracking.picker.video().onLike(contentId, title, category)
                    else tracking.picker.video().onUnlike(contentId, title, category)
                }
                "Competition" -> {
                    if (shouldLike) tracking.picker.competitionTracker.onLike(contentId, title, category)
                    else tracking.picker.competitionTracker.onUnlike(contentId, title, category)
                }
                "Article" -> {
                    if (shouldLike) tracking.picker.article().onLike(contentId, title, category)
                    else tracking.picker.article().onUnlike(contentId, title, category)
                }
                "Product" -> {
                    if (shouldLike) tracking.picker.product().onLike(contentId, title, category)
                    else tracking.picker.product().onUnlike(contentId, title, category)
                }
            }

            // The count passed along is the one held in the attributes before this action.
            val result = if (shouldLike) {
                likeSource.addLike(contentId, itemType, likeAttributes.likeCount)
            } else {
                likeSource.removeLike(contentId, itemType, likeAttributes.likeCount)
            }

            // LiveData.setValue must run on the main thread, so viewModelScope is expected to
            // dispatch there.
            when (result) {
                is Result.Failure.ConnectionFailure -> {
                    _likeResults.value = ConsumableEvent(LikeUiEvent.ConnectionFailure)
                }

                is Result.Failure.GeneralFailure -> {
                    _likeResults.value = ConsumableEvent(LikeUiEvent.GeneralFailure)
                }

                is Result.Success<*> -> {
                    // A successful unlike ends here with no UI event and no follow-up work.
                    if (shouldLike) {
                        // Launched as its own coroutine so the achievement check does not hold up
                        // the to-do completion below.
                        viewModelScope.launch {
                            AchievementHelper.triggerAchievementOrAction(rewardsRepository) {
                                globalEventManager.post(GlobalEvent.SurveyTrigger(SurveyTrigger.FirstContentLiked))
                            }
                        }

                        // The user is read again after the network call, so the id used is the one
                        // current at completion time.
                        val user = dispatchers.getUserFlow().first()
                        todoListManager.completeItem(
                            item = TodoListItem.LIKE_SOMETHING,
                            userId = user.uuid,
                            context = context
                        )
                    }
                }
            }
        }
    }
}
