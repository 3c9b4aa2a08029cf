/*
 * Loads a challenge detail by UUID on the IO dispatcher and wraps it in Result.Success.
 */
package app.album.usecase2

import app.remote.ChallengeDetailRemoteSource
import app.remote.getChallengeDetail
import app.ui.isNetworkError
import challenge.detail.ChallengeDetailModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID
import livedata.Result

class ChallengeDetailUseCase(
    private val repository: ChallengeDetailRemoteSource,
) {
    suspend operator fun invoke(uuid: UUID): Result<ChallengeDetailModel> = try {
        Result.Success(withContext(Dispatchers.IO) { repository.getChallengeDetail(uuid) })
    } catch (e: Exception) {
        // Exceptions for which isNetworkError() is true become ConnectionFailure; every other
        // exception becomes GeneralFailure.
        if (e.isNetworkError()) Result.Failure.ConnectionFailure(e) else Result.Failure.GeneralFailure(e)
    }
}
