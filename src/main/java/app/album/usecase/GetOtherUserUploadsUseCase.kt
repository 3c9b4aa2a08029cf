/*
 * Loads one user's uploads, picked by UUID, from the repository and returns them as a Result,
 * mapping thrown exceptions to failure types instead of rethrowing them.
 */
package app.album.usecase

import java.util.UUID
import livedata.Result
import app.repository.OtherUsersAlbumRepository
import app.ui.isNetworkError
import app.upload.model.OthersUploadModel

class GetOtherUserUploadsUseCase(
    private val otherUsersAlbumRepository: OtherUsersAlbumRepository,
) {
    suspend operator fun invoke(
        userId: UUID,
        forceRefresh: Boolean,
    ): Result<List<OthersUploadModel>> {
        return try {
            // Both arguments go to the repository unchanged, and the list it returns is wrapped as
            // is.
            Result.Success(otherUsersAlbumRepository.getUploads(userId, forceRefresh))
        } catch (exception: Exception) {
            if (exception.isNetworkError()) {
                Result.Failure.ConnectionFailure(exception)
            } else {
                Result.Failure.GeneralFailure(exception)
            }
        }
    }
}
