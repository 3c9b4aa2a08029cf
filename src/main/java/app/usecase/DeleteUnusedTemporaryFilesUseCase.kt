/*
 * Gets every image the album source reports, adds the caller's URIs, and passes the combined list
 * to the application's deleteUnusedImages. Exceptions become connection or general Result
 * failures.
 */
package app.usecase

import android.app.Application
import android.net.Uri
import app.local.AlbumLocalSource
import app.ui.deleteUnusedImages
import app.ui.isNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result

class DeleteUnusedTemporaryFilesUseCase(
    private val fileRepository: AlbumLocalSource,
    private val application: Application
) {

    suspend operator fun invoke(images: List<Uri>): Result<Unit> {
        return try {
            val allImages = withContext(Dispatchers.IO) {
                fileRepository.getAllImages()
            }
            // Concatenation keeps duplicates, and the result is copied into an ArrayList before
            // the call.
            application.deleteUnusedImages(ArrayList(allImages + images))
            Result.Success(Unit)
        } catch (e: Exception) {
            if (e.isNetworkError()) {
                Result.Failure.ConnectionFailure(e)
            } else Result.Failure.GeneralFailure(e)
        }
    }
}
