/*
 * Marks the BUILD_YOURSELF to-do item complete for the current user, then hands the rewards
 * repository and a follow-up action to triggerAchievementOrAction.
 */
package app.profile

import app.achievement.AchievementHelper.triggerAchievementOrAction
import android.app.Activity
import events.GlobalDialog
import events.GlobalEvent
import kotlinx.coroutines.flow.first
import app.onboarding.todo.TodoListItem

class CelebrationsCoroutine(private val viewModel: OwnProfileViewModel, val activity: Activity) {
    suspend operator fun invoke() {
        viewModel.apply {
            val completed = todoListManager.completeItem(
                TodoListItem.BUILD_YOURSELF,
                getUserFlow.getUserFlow().first().publicUserId,
                activity
            )
            triggerAchievementOrAction(rewardsRepository, AwarenessPopupAction(completed))
        }
    }

    /**
     * Captures the flag returned by completeItem and posts the Celebration dialog through the view
     * model's event manager only when that flag is false.
     */
    inner class AwarenessPopupAction(private val completed: Boolean) : () -> Unit {
        override fun invoke() {
            if (!completed) {
                viewModel.globalEventManager.post(GlobalEvent.ShowDialog(GlobalDialog.Celebration))
            }
        }
    }
}
