/*
 * Loads the current user's uploads through the repository and reports the outcome as a Result. The
 * user comes from the first value of the user flow, and the repository call runs only after that
 * value arrives.
 */
package album.upload

import app.repository.MyUploadsRepository
import app.ui.isNetworkError
import kotlinx.coroutines.flow.first
import livedata.Result
import user.UserRepository

class GetUploadsUseCase(
    private val myUploadsRepository: MyUploadsRepository,
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(): Result<Unit> {
        return try {
            // Takes only the current first user value.
            val user = userRepository.getUserFlow().first()
            // Any exception here or from first() is caught below and classified as a connection or
            // general failure.
            myUploadsRepository.getUploads(user)
            Result.Success(Unit)
        } catch (e: Exception) {
            if (e.isNetworkError()) {
                Result.Failure.ConnectionFailure(e)
            } else {
                Result.Failure.GeneralFailure(e)
            }
        }
    }
}
