/*
 * Deletes an uploaded album by removing it through the repository and then, if the key carries a
 * UUID, clearing the album's mentioned users on the server and recording the id as a deleted item
 * locally. Any exception becomes a Result failure, split by whether it is a network error.
 */
package album.upload

import album.AlbumKey
import app.context.checkResponse
import app.local.AddDeletedItemContinuation
import app.local.DeletedLocalSource
import app.remote.AlbumRemoteSource
import app.repository.MyUploadsRepository
import app.ui.isNetworkError
import java.util.UUID
import livedata.Result

class DeleteMyAlbumUseCase(
    private val repository: MyUploadsRepository,
    private val deletedLocalSource: DeletedLocalSource,
    private val remoteSource: AlbumRemoteSource
) {

    suspend operator fun invoke(albumKey: AlbumKey): Result<Unit?> {
        return try {
            repository.delete(albumKey)
            // Only these two key types yield an id, so any other key skips the remote and local
            // cleanup after the repository delete.
            val deletedAlbumId: UUID? = when (albumKey) {
                is AlbumKey.OwnerUuidKey -> albumKey.id
                is AlbumKey.UuidAlbumKey -> albumKey.id
                else -> null
            }
            // Without an album id the result carries no value
            val deleted = deletedAlbumId?.let { id ->
                remoteSource.api.deleteMentionedUsers(id).checkResponse()
                // Runs only if checkResponse did not throw, so a failed remote call leaves no
                // local deleted record even though the repository delete already happened.
                AddDeletedItemContinuation(id, deletedLocalSource).invoke()
            }
            Result.Success(deleted)
        } catch (e: Exception) {
            if (e.isNetworkError()) {
                Result.Failure.ConnectionFailure(e)
            } else {
                Result.Failure.GeneralFailure(e)
            }
        }
    }
}
