/*
 * Looks up the system tags for one contribution through the remote source. It yields the tag list
 * on success and null on failure.
 */
package leaf.campaign.response

import app.ui.isNetworkError
import campaign.leaf.getLeafWeeklyContributionAlbumChallengeId
import livedata.Result
import java.util.UUID

internal class GetSystemTagsCoroutine(
    private val state: LeafCampaignState,
    private val contributionId: UUID
) {

    /**
     * Both failure kinds collapse to null here, so callers cannot tell a network error from any
     * other error.
     */
    suspend operator fun invoke() = when (val result =
        try {
            Result.Success(
                state.remoteSource.getLeafWeeklyContributionAlbumChallengeId(contributionId)
            )
        } catch (e: Exception) {
            if (e.isNetworkError()) {
                Result.Failure.ConnectionFailure(e)
            } else {
                Result.Failure.GeneralFailure(e)
            }
        }
    ) {
        is Result.Success -> result.data.systemTags
        is Result.Failure -> null
    }
}
