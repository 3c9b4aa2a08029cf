/*
 * Lists the user's locally stored albums as draft upload models on the IO dispatcher. It reads
 * report rows keyed by the user's public id, then counts each album's stored image rows to decide
 * whether the album is a bulk one.
 */
package app.local

import app.upload.model.UploadModel

import com.alnolin.common.legolife.core.model.album.AlbumStatus

import user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAlbumsContinuation(
    private val localSource: AlbumLocalSource,
    private val user: User,
) {
    // The DAO calls block, so they run off the main thread that collects the upload flow.
    suspend fun invoke(): List<UploadModel> = withContext(Dispatchers.IO) {

        val albums = localSource.database.reportDao().getByKey(
            user.publicUserId.toString()
        )

        albums.map {

            // Bulk means two or more image rows under this album id; one or none counts as single.
            val isBulk = localSource.database.deletedItemDao().getByOwnerId(it.id).size > 1

            // Every stored row must carry a timestamp, or the !! throws.
            UploadModel(
                it.id,
                null,
                it.thumbnailUrl,
                it.timestamp!!,
                2,
                AlbumStatus.DRAFT,
                isBulk,
                it.shouldPlayAsGif
            )
        }
    }
}
