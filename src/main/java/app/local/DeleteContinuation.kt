package app.local

/**
 * Both deletes use the same albumId. The image references go first, then the album row.
 */
class DeleteContinuation(
private val localSource: AlbumLocalSource,
private val albumId: Long,
) {
    suspend fun invoke() {

        localSource.database.deletedItemDao().deleteById(albumId)
        localSource.database.reportDao().deleteById(albumId)

    }
}
