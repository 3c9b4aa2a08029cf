package album.upload

import app.repository.MyUploadsRepository
import app.ui.isNetworkError
import kotlinx.coroutines.flow.first
import livedata.Result
import user.LegoLifeUser
import user.UserRepository

class GetUploadsUseCase(
    private val myUploadsRepository: MyUploadsRepository,
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(): Result<Unit> {
        return try {
            // Takes only the current first user value; if it is not a LegoLifeUser the cast throws
            // and a failure is returned.
            val user = userRepository.getUserFlow().first() as LegoLifeUser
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
