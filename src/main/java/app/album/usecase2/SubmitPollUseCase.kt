/*
 * Submits the chosen question for a poll through AppConfigRepository and returns the updated poll
 * detail as a Result. Caught exceptions become a ConnectionFailure for network errors or a
 * GeneralFailure otherwise, and they are not rethrown.
 */
package app.album.usecase2

import app.ui.isNetworkError
import app.repository.AppConfigRepository
import java.util.UUID
import livedata.Result
import model.PollDetail

class SubmitPollUseCase(
    private val pollRepository: AppConfigRepository
) {
    suspend operator fun invoke(pollId: UUID, questionId: UUID): Result<PollDetail>  {
        return try {
            val pollDetail = pollRepository.submitPollAnswer(pollId, questionId)
            Result.Success(pollDetail)
        } catch (e: Exception) {
            if (e.isNetworkError()) {
                Result.Failure.ConnectionFailure(e)
            } else {
                Result.Failure.GeneralFailure(e)
            }
        }
    }
}
