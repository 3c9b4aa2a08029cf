/*
 * Builds a remote album in a fixed order: create it, upload each image, set the title, the
 * optional description and the tags, then complete it. The album id from creation is passed to
 * every later call, so creation has to come first. Progress events go to the collector as each
 * stage finishes, so observers can follow along.
 */
package app.remote

import app.sdk.config.market
import app.sdk.config.experience
import android.net.Uri
import app.api.CreateAlbumRequest
import app.api.SetCatalogTagsRequest
import app.api.SetTextRequest
import app.context.checkResponse
import app.context.unwrapResponse
import com.alnolin.common.legolife.feature.upload.UploadTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.net.URI
import java.util.UUID

suspend fun MyUploadsRemoteSource.UploadFlowSuspend(
    collector: FlowCollector<MyUploadsRemoteSource.AlbumEvent>,
    photos: List<String>,
    uploadItems: UploadTarget?,
    postContentModel: String,
    imageUrls: List<Uri>,
    item: String,
    postId: String,
    uploadUuids: List<UUID>,
) {
    // Only creation and the image uploads are wrapped in Dispatchers.IO; the later metadata calls
    // run in the caller's context. bracketId is set only for a Competition target, and it is null
    // otherwise, including when uploadItems is null.
    val albumModel = withContext(Dispatchers.IO) {
        api.createAlbum(
            request =
            CreateAlbumRequest(
                countryId = appConfiguration.market,
                bracketId = (uploadItems as? UploadTarget.Competition)?.competitionId?.toString(),
                name = postContentModel,
                tags = listOf(appConfiguration.experience),
                photos = photos,
            ),
        )
    }.unwrapResponse()
    collector.emit(value = MyUploadsRemoteSource.AlbumEvent.AlbumInitialized(albumId = albumModel.id))

    // Images upload one at a time in list order, each followed by its own event with a zero-based
    // index; the third URI emits index 2.
    imageUrls.forEachIndexed { index, request ->
        withContext(Dispatchers.IO) {
            // The Uri string is parsed as a java.net.URI for File, which accepts only absolute
            // file-scheme URIs and throws IllegalArgumentException for any other form.
            val requestBody = File(URI.create(request.toString())).asRequestBody("image/jpg".toMediaType())
            api.uploadImage(albumId = albumModel.id, file = requestBody).checkResponse()
        }
        collector.emit(
            value =
            MyUploadsRemoteSource.AlbumEvent.ImageUploaded(
                item = albumModel.id,
                index = index
            ),
        )
    }

    api.setTitle(
        albumId = albumModel.id,
        text = SetTextRequest(name = item),
    ).checkResponse()
    // The second text is optional and only sent when not blank.
    if (postId.isNotBlank()) {
        api.setDescription(
            albumId = albumModel.id,
            text = SetTextRequest(name = postId),
        ).checkResponse()
    }
    api
        .setTags(
            albumId = albumModel.id,
            text = SetCatalogTagsRequest(tags = uploadUuids),
        ).checkResponse()

    // Emitted after the title, description and tags calls and before completeAlbum.
    collector.emit(value = MyUploadsRemoteSource.AlbumEvent.Empty)

    api.completeAlbum(albumId = albumModel.id).checkResponse()
    collector.emit(value = MyUploadsRemoteSource.AlbumEvent.AlbumFinalized(albumId = albumModel.id))
}
