/*
 * Asks the campaign repository for more contributions by running LoadMoreContributionsCoroutine,
 * and reports the outcome as a Result.
 */
package welridex

import leaf.campaign.response.LeafCampaignState as LeafCampaignRepository
import leaf.campaign.response.LoadMoreContributionsCoroutine
import livedata.Result
import app.ui.isNetworkError

class LoadMoreLanviNixContributionsUseCase(
    private val repository: LeafCampaignRepository,
) {
    suspend operator fun invoke(): Result<Unit> {
        return try {
            LoadMoreContributionsCoroutine(repository)()
            // No items come back from this call; Success(Unit) only signals that loading finished
            // without throwing, and network errors below become ConnectionFailure.
            Result.Success(Unit)
        } catch (exception: Exception) {
            if (exception.isNetworkError()) {
                Result.Failure.ConnectionFailure(exception)
            } else {
                Result.Failure.GeneralFailure(exception)
            }
        }
    }
}
