/*
 * Fetches rewards for one app ID and turns the outcome into a Result. The fetched value is
 * discarded, so only whether the call throws matters: Success carries Unit, and a thrown exception
 * becomes a connection or a general failure.
 */
package app.badges.usecase

import app.repository.RewardsRepository
import app.repository.getRewards
import app.ui.isNetworkError
import java.util.UUID
import livedata.Result

class GetRewardsUseCase (private val repository: RewardsRepository) {
    suspend operator fun invoke(appId: UUID): Result<Unit> {
        return try{
            repository.getRewards(appId)
            Result.Success(Unit)
        }catch (exception: Exception){
            // isNetworkError decides between the two failure kinds; both keep the original
            // exception.
            when(exception.isNetworkError()){
                true-> Result.Failure.ConnectionFailure(exception)
                false-> Result.Failure.GeneralFailure(exception)
            }
        }
    }
}
