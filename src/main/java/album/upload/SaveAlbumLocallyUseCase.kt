package album.upload

import android.net.Uri
import app.repository.MyUploadsRepository
import app.ui.isNetworkError
import kotlinx.coroutines.flow.first
import livedata.Result
import user.LegoLifeUser
import user.UserRepository

class SaveAlbumLocallyUseCase(
    private val myUploadsRepository: MyUploadsRepository,
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(
        albumTitle: String,
        albumType: String,
        teams: ArrayList<Team>,
        imageUri: Uri,
        tags: ArrayList<String>,
        description: String,
        saveToGallery: Boolean,
        shareWithFeed: Boolean,
        isPrivate: Boolean
    ): Result<Unit> {
        return try {
            // The cast throws for a non-LegoLifeUser, which ends as a failure and saves nothing.
            val user = userRepository.getUserFlow().first() as LegoLifeUser
            // Argument order differs from this method's parameters: imageUri comes before teams,
            // and tags go last.
            myUploadsRepository.localSource.saveAlbum(
                albumTitle,
                albumType,
                imageUri,
                teams,
                user,
                description,
                saveToGallery,
                shareWithFeed,
                isPrivate,
                tags
            )
            // Runs only after saveAlbum returns, and is skipped if saving throws.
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
