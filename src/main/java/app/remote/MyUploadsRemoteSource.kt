/*
 * Loads, pages, deletes and uploads the user's albums through EntriesApi. get fetches the first
 * page of albums in four statuses for the configured experience. getMore follows the next-page
 * link returned with each page, so callers call get first and then call getMore with the last
 * returned Uri until it is null. Both methods drop albums with no images and albums whose
 * conversion throws PlainIoException. uploadAlbum returns a cold flow, so the upload steps run
 * only when the flow is collected.
 */
package app.remote


import app.sdk.config.experience
import android.net.Uri
import app.context.AppUtils
import app.errors.PlainIoException
import app.sdk.config.ConfigSource
import app.upload.model.UploadModel
import com.alnolin.common.legolife.core.model.album.AlbumStatus
import app.lego.util.ButtonBindingAdapters.toUploadModel
import java.util.UUID
import app.api.EntriesApi
import com.alnolin.common.legolife.feature.upload.UploadTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MyUploadsRemoteSource(internal val api: EntriesApi,
    internal val appConfiguration : ConfigSource) {

    /** Page index starts from 1*/
    suspend fun get() : Pair<List<UploadModel>, Uri?> {
        val response = api.getAlbums(
            arrayOf(AlbumStatus.IN_IMAGE_RECOGNITION, AlbumStatus.PENDING_MODERATION, AlbumStatus.IN_MODERATION, AlbumStatus.APPROVED),
            arrayOf(appConfiguration.experience),
            page = 1, pageSize = 20
        )
        val content = AppUtils.unwrapResponse(response)
        val albumsResponse = content.items.filter { it.images.isNullOrEmpty().not() }

        // Pairs the converted list with the next-page link. A null nextPage gives a null Uri,
        // which marks the last page.
        return albumsResponse.mapNotNull { albumResponse ->
            try { toUploadModel(albumResponse) } catch (e: PlainIoException) { null }
        } to content.nextPage?.let { Uri.parse(it) }
    }

    suspend fun getMore(nextPageUri: Uri?) : Pair<List<UploadModel>, Uri?> {
        // A null Uri means there is no further page, so no request is made and an empty list is
        // returned with null.
        if (nextPageUri == null) {
            return emptyList<UploadModel>() to null
        }

        val response = api.getAlbumsPage(nextPageUri.toString())
        val content = AppUtils.unwrapResponse(response)
        val albumsResponse = content.items.filter { it.images.isNullOrEmpty().not() }

        return albumsResponse.mapNotNull { albumResponse ->
            try { toUploadModel(albumResponse) } catch (e: PlainIoException) { null }
        } to content.nextPage?.let { Uri.parse(it) }
    }

    suspend fun delete(uploadId: UUID) : Unit = AppUtils.checkResponse(api.deleteUpload(uploadId))

    /**
     * Uploads a new album step by step (see UploadFlowSuspend): the flow emits AlbumInitialized,
     * one ImageUploaded per uri in order, Empty once texts and tags are set, then AlbumFinalized.
     */
    fun uploadAlbum(
        tags: List<String>,
        uris: List<Uri>,
        title: String,
        caption: String,
        uploadIds: List<UUID>,
        target: UploadTarget?,
        request: String?
    ): Flow<AlbumEvent> = flow {
        // A null request is passed on as an empty string. The flow body runs again for each
        // collector, so collecting the flow twice starts two separate uploads.
        UploadFlowSuspend(this, tags, target, request.orEmpty(), uris, title, caption, uploadIds)
    }

    sealed class AlbumEvent {
        object Empty : AlbumEvent()
        data class AlbumInitialized(val albumId: UUID) : AlbumEvent()
        data class ImageUploaded(val item: UUID, val index: Int) : AlbumEvent()
        data class AlbumFinalized(val albumId: UUID) : AlbumEvent()
    }
}
