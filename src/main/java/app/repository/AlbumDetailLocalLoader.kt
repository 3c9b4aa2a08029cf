package app.repository

import image.Album as ReportEntity
import image.ImageRef as DeletedItemEntity

internal class AlbumDetailLocalLoader(private val repository: AlbumDetailStore, private val albumId: Long) {

    /**
     * Either half may be null; the album and its items are read separately by albumId.
     */
    suspend operator fun invoke(): Pair<ReportEntity?, List<DeletedItemEntity>?> {
        val album = repository.legoLifeDatabase.reportDao().getById(albumId)
        val items = repository.legoLifeDatabase.deletedItemDao().getByOwnerId(albumId)
        return album to items
    }
}
