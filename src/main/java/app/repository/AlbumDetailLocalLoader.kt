/*
 * Looks up, by the same id, an Album through reportDao and an ImageRef list through
 * deletedItemDao, and returns both as a pair.
 */
package app.repository

import image.Album
import image.ImageRef

internal class AlbumDetailLocalLoader(private val repository: AlbumDetailStore, private val albumId: Long) {

    suspend operator fun invoke(): Pair<Album?, List<ImageRef>?> {
        val album = repository.legoLifeDatabase.reportDao().getById(albumId)
        val items = repository.legoLifeDatabase.deletedItemDao().getByOwnerId(albumId)
        return album to items
    }
}
