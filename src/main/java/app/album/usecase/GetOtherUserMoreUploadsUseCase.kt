/*
 * Fetches further uploads of another user from the repository and turns the outcome into a Result
 * instead of letting exceptions escape.
 */
package app.album.usecase

import livedata.Result
import app.repository.OtherUsersAlbumRepository
import app.ui.isNetworkError
import app.upload.model.OthersUploadModel

class GetOtherUserMoreUploadsUseCase(
    private val otherUsersAlbumRepository: OtherUsersAlbumRepository,
) {

    suspend operator fun invoke(): Result<List<OthersUploadModel>> {
        return try {
            Result.Success(otherUsersAlbumRepository.getMoreUploads())
        } catch (exception: Exception) {
            // Network errors become ConnectionFailure; any other exception becomes GeneralFailure.
            if (exception.isNetworkError()) {
                Result.Failure.ConnectionFailure(exception)
            } else {
                Result.Failure.GeneralFailure(exception)
            }
        }
    }
}
