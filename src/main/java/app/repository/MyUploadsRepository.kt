/*
 * Keeps the uploads flow as one list of local albums and remote uploads, and pages the remote part
 * through nextPageUri. getUploads builds the first page, and getMoreUploads appends later pages
 * using the URI from the previous remote call. The delete methods emit the shortened list before
 * calling the local or remote store. filterNotDeleted drops items whose albumId is in the
 * deleted-items store. execute clears both the list and the paging state.
 */
package app.repository

import android.net.Uri
import app.auth2.ActionRunner
import app.local.AlbumLocalSource
import app.local.DeleteContinuation
import app.local.GetAlbumsContinuation
import app.local.DeletedLocalSource
import app.remote.MyUploadsRemoteSource
import app.tracking.DataInvalidator
import app.ui.ValueFlow
import app.upload.model.UploadModel
import album.AlbumKey
import user.User

class MyUploadsRepository(
    val albumsLocalSource: AlbumLocalSource,
    private val myUploadsRemoteSource: MyUploadsRemoteSource,
    private val deletedLocalSource: DeletedLocalSource
) : ActionRunner {

    val uploads = ValueFlow<List<UploadModel>>(listOf())

    private var nextPageUri: Uri? = null

    suspend fun getUploads(currentUser: User) {
        val remoteResult = myUploadsRemoteSource.get()
        // The pair's first element holds the items and its second holds the next page URI.
        nextPageUri = remoteResult.second
        val localUploads = GetAlbumsContinuation(albumsLocalSource, currentUser).invoke()
        val sortedUploads = (localUploads + remoteResult.first)
            .sortedByDescending { it.timestamp }
        uploads.emit(sortedUploads.filterNotDeleted())
    }

    // Puts the newest local album in front of the uploads already shown.
    suspend fun emitLatestLocalItem(currentUser: User) {
        val localAlbums = GetAlbumsContinuation(albumsLocalSource, currentUser).invoke()
        // At least one non-deleted local album is required, because [0] throws on an empty list.
        val latestItemUpload = localAlbums.sortedByDescending { it.timestamp }.filterNotDeleted()[0]
        // The shown list is filtered again, so items deleted since the last emit are dropped
        // before the new album is placed at index 0.
        val allCurrentUploads = uploads.value.filterNotDeleted().toMutableList().apply {
            add(0, latestItemUpload)
        }
        uploads.emit(allCurrentUploads)
    }

    suspend fun deleteLocalAndReloadRemote(albumId: Long, currentUser: User) {
        nextPageUri = null
        DeleteContinuation(albumsLocalSource, albumId).invoke()
        getUploads(currentUser)
    }

    suspend fun getMoreUploads() {
        val remoteUploads = myUploadsRemoteSource.getMore(nextPageUri)
        nextPageUri = remoteUploads.second
        // Only the new page is filtered here, and the existing list is kept as it is.
        val allUploads = uploads.value + remoteUploads.first.filterNotDeleted()
        uploads.emit(allUploads)
    }

    suspend fun delete(albumKey: AlbumKey) {
        when (albumKey) {
            is AlbumKey.NumericAlbumKey -> {
                val idToDelete = albumKey.id.toInt()
                // Numeric keys match localIndex, so id 5 removes the item with localIndex 5, and
                // items without a localIndex are kept.
                uploads.emit(uploads.value.filter { it.localIndex == null || idToDelete != it.localIndex })
                DeleteContinuation(albumsLocalSource, albumKey.id).invoke()
            }

            is AlbumKey.OwnerUuidKey -> {
                // The item is removed from the flow before the remote delete runs, so it stays
                // hidden even if that call throws.
                uploads.emit(uploads.value.filter { it.albumId != albumKey.id })
                myUploadsRemoteSource.delete(albumKey.id)
            }

            is AlbumKey.UuidAlbumKey -> {
                uploads.emit(uploads.value.filter { it.albumId != albumKey.id })
                myUploadsRemoteSource.delete(albumKey.id)
            }

            // Other keys have nothing to delete.
            else -> Unit
        }
    }

    /**
     * The invalidation argument is not read, and every call resets the list and paging.
     */
    override suspend fun execute(invalidation: DataInvalidator.RepositoryInvalidation?) {
        uploads.emit(listOf())
        nextPageUri = null
    }

    private suspend fun List<UploadModel>.filterNotDeleted(): List<UploadModel> {
        // The deleted set is read once per call and then checked against every item.
        val deletedItems = deletedLocalSource.getDeletedItems()
        return filter {
            !deletedItems.contains(it.albumId)
        }
    }
}
