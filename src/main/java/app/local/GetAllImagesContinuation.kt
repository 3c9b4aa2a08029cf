/*
 * Gathers every stored image URI into one list, with album thumbnails first and then the saved
 * image names parsed as URIs.
 */
package app.local

import android.net.Uri

class GetAllImagesContinuation(
    private val localSource: AlbumLocalSource,
) {

    suspend fun invoke(): List<Uri> {
        val cache = localSource.database.deletedItemDao().observeAll().map {
            Uri.parse(it.name)
        }
        val albums = localSource.database.reportDao().getAll().map {
            Uri.parse(it.thumbnailUrl)
        }

        return albums + cache
    }
}
