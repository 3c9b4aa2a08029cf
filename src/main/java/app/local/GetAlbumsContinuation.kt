package app.local

import app.upload.model.UploadModel

import com.alnolin.common.legolife.core.model.album.AlbumStatus

import user.User

class GetAlbumsContinuation(
    private val localSource: AlbumLocalSource,
    private val user: User,
) {
    suspend fun invoke(): List<UploadModel> {

        val albums = localSource.database.reportDao().getByKey(
            user.publicUserId.toString()
        )

        // An owner with no albums gets an empty list.
        return albums.map {

            // True only when the album has two or more stored image references. Zero or one gives
            // false. This runs one lookup per album.
            val isBulk = localSource.database.deletedItemDao().getByOwnerId(it.id).size > 1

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
