package app.local

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both deletes use the same albumId. The image references go first, then the album row.
 */
class DeleteContinuation(
private val localSource: AlbumLocalSource,
private val albumId: Long,
) {
    // The DAO calls block, so they run off the main thread, which the upload's collector runs on.
    suspend fun invoke() = withContext(Dispatchers.IO) {

        localSource.database.deletedItemDao().deleteById(albumId)
        localSource.database.reportDao().deleteById(albumId)

    }
}
