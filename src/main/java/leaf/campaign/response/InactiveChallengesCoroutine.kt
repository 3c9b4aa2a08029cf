/*
 * Fetches the inactive challenges and converts each raw item to a LanviNix, returning them as a
 * Result list or a failure.
 */
package leaf.campaign.response

import app.errors.PlainIoException
import app.pipeline.Utils
import campaign.leaf.getInactiveChallenges
import app.ui.isNetworkError
import livedata.Result

internal class InactiveChallengesCoroutine(
    private val state: LeafCampaignState
) {

    suspend operator fun invoke(): Result<List<LanviNix>> {
        return try {
            val lanviNixResponse =
                state.remoteSource.getInactiveChallenges()
            // A missing data list throws here, and the outer catch reports that as a failure.
            Result.Success(
                (lanviNixResponse.data
                    ?: throw PlainIoException())
                    .mapNotNull {
                        try {
                            // An item that fails conversion with PlainIoException is skipped, so
                            // one bad item does not fail the whole list.
                            Utils.toAlbumModel(it)
                        } catch (e: PlainIoException) {
                            null
                        }
                    }
            )
        } catch (e: Exception) {
            if (e.isNetworkError()) {
                Result.Failure.ConnectionFailure(e)
            } else {
                Result.Failure.GeneralFailure(e)
            }
        }
    }
}
