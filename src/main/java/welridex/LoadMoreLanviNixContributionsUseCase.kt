package welridex

import leafcampaign.LeafCampaignRepository
import livedata.Result
import infobanner2.isNetworkError

class LoadMoreLanviNixContributionsUseCase(
    private val repository: LeafCampaignRepository,
) {
    suspend operator fun invoke(): Result<Unit> {
        // Returns only success or failure. The loaded items are not returned here.
        return try {
            repository.loadMoreContributions()
            Result.Success(Unit)
        } catch (exception: Exception) {
            if (exception.isNetworkError) {
                Result.Failure.ConnectionFailure(exception)
            } else {
                Result.Failure.GeneralFailure(exception)
            }
        }
    }
}
