/*
 * Waits one second, checks for recent rewards, and either opens the achievement screen with them
 * or runs the caller's fallback. triggerAchievementOrAction guards the launch with the shared
 * achievementActive flag so a second screen is not stacked. startAchievement builds the intent
 * from the application context.
 */
package app.achievement

import android.content.Intent
import android.util.Log
import app.reward2.RewardModel
import app.repository.RewardsRepository
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.ui.interfaces.achievements.AchievementActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

object AchievementHelper {

    suspend fun triggerAchievementOrAction(
        rewardsRepository: RewardsRepository,
        serviceUnavailableAction: (() -> Unit)?
    ) {
        delay(1000)
        try {
            val recentRewards = rewardsRepository.getRecentRewards()

            // A null or empty reward list counts as nothing to show and runs the fallback; when
            // the flag is already set, nothing runs at all.
            if (!recentRewards.isNullOrEmpty()) {
                // Only one achievement screen is opened at a time
                if (!LEGOLifeApplication.achievementActive) {
                    // The flag is set before the activity starts and is cleared here only if the start fails.
                    LEGOLifeApplication.achievementActive = true
                    try {
                        startAchievement(recentRewards)
                    } catch (e: Exception) {
                        LEGOLifeApplication.achievementActive = false
                        throw e
                    }
                }
            } else {
                serviceUnavailableAction?.invoke()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the generic handler below does not swallow it and
            // report it as a failure.
            throw e
        } catch (e: Exception) {
            Log.w("AchievementHelper", "Achievement could not be shown", e)
            serviceUnavailableAction?.invoke()
        }
    }


    private fun startAchievement(rewardList: List<RewardModel>) {
        LEGOLifeApplication.requireAppContext().let {
            it.startActivity(
                Intent(
                    LEGOLifeApplication.requireAppContext(),
                    AchievementActivity::class.java
                )
                    .putParcelableArrayListExtra(
                        "REWARD_LIST_EXTRA",
                        ArrayList(rewardList)
                    )
                    .putExtra("IS_SINGLE_ACHIEVEMENT", rewardList.size == 1)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
