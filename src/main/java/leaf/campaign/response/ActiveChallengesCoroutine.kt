/*
 * Fetches the current weekly challenge and wraps it as one LanviNix in a Result; any exception
 * becomes a connection or general failure.
 */
package leaf.campaign.response

import app.pipeline.Utils
import campaign.leaf.getActiveWeeklyChallenge
import app.ui.isNetworkError
import livedata.Result

internal class ActiveChallengesCoroutine(
    private val state: LeafCampaignState
) {

    suspend operator fun invoke(): Result<LanviNix> {
        return try {
            val leafActiveChallenges =
                state.remoteSource.getActiveWeeklyChallenge()

            Result.Success(
                Utils.toActiveChallengeModel(leafActiveChallenges)
            )
        } catch (e: Exception) {
            // Network errors get their own failure type, and every other exception becomes a
            // general failure.
            if (e.isNetworkError()) {
                Result.Failure.ConnectionFailure(e)
            } else {
                Result.Failure.GeneralFailure(e)
            }
        }
    }
}
