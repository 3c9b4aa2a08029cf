/*
 * Saves a new album with its photos to local storage for the current user, then tells the
 * repository to emit the newest local item for that user. Network exceptions become
 * ConnectionFailure and all other exceptions become GeneralFailure.
 */
package album.upload

import android.net.Uri
import app.local.SaveAlbumContinuation
import app.repository.MyUploadsRepository
import app.ui.isNetworkError
import kotlinx.coroutines.flow.first
import livedata.Result
import user.UserRepository
import java.util.UUID

class SaveAlbumLocallyUseCase(
    private val myUploadsRepository: MyUploadsRepository,
    private val userRepository: UserRepository
) {

    /**
     * These arguments are passed unchanged to SaveAlbumContinuation. The continuation takes
     * thumbnailUrl before photoIds, the reverse of this signature, so check the order when adding
     * or moving parameters.
     */
    suspend operator fun invoke(
        title: String,
        description: String,
        photoIds: ArrayList<UUID>,
        thumbnailUrl: Uri,
        editedPhotoUris: ArrayList<Uri>,
        albumConfig: String,
        isAnimatedGif: Boolean,
        isReblogAllowed: Boolean,
        isCommentingEnabled: Boolean
    ): Result<Unit> {
        return try {
            // first() suspends until the flow emits a user. If the flow completes empty, it
            // throws, and that exception is caught below like any other.
            val user = userRepository.getUserFlow().first()
            // The album row goes in first, then one image row per edited photo.
            SaveAlbumContinuation(
                myUploadsRepository.albumsLocalSource,
                title,
                description,
                thumbnailUrl,
                photoIds,
                user,
                albumConfig,
                isAnimatedGif,
                isReblogAllowed,
                isCommentingEnabled,
                editedPhotoUris
            ).invoke()
            // Runs only after the album is saved, and is skipped if saving throws.
            myUploadsRepository.emitLatestLocalItem(user)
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
