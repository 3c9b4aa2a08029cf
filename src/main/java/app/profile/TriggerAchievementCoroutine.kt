/*
 * Calls triggerAchievementOrAction with the rewards repository and no follow-up action.
 */
package app.profile

import app.achievement.AchievementHelper.triggerAchievementOrAction

class TriggerAchievementCoroutine(private val viewModel: OwnProfileViewModel) {
    suspend operator fun invoke() {
        viewModel.apply {
            triggerAchievementOrAction(rewardsRepository, null)
        }
    }
}
