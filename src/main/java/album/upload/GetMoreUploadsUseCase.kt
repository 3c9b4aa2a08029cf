/*
 * Asks the repository to load more uploads and wraps the outcome as a Result. Network errors
 * become ConnectionFailure and every other exception becomes GeneralFailure.
 */
package album.upload

import app.repository.MyUploadsRepository
import app.ui.isNetworkError
import livedata.Result

class GetMoreUploadsUseCase(
    private val myUploadsRepository: MyUploadsRepository
) {

    suspend operator fun invoke(): Result<Unit> {
        return try {
            myUploadsRepository.getMoreUploads()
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
