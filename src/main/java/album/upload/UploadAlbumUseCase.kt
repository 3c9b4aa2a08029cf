/*
 * Uploads a list of images as an album and turns the uploader's event stream into a flow of
 * per-image results. Album lifecycle events are used only for side effects: on initialization, the
 * given existing item ids are added to the new remote album; on finalization, local upload data is
 * refreshed for the current user. Only ImageUploaded events reach the collector, as (item, index)
 * pairs. The short overload delegates to the full one with no album id, an empty caption, no tags
 * or item ids, and a null target and request.
 */
package album.upload

import android.net.Uri
import com.alnolin.common.legolife.feature.upload.UploadTarget
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import app.remote.AlbumRemoteSource
import app.remote.MyUploadsRemoteSource
import app.remote.MyUploadsRemoteSource.AlbumEvent
import app.repository.MyUploadsRepository
import user.UserRepository

class UploadAlbumUseCase(
    private val albumUploader: MyUploadsRemoteSource,
    private val albumRepository: AlbumRemoteSource,
    private val uploadsRepository: MyUploadsRepository,
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(
        uris: List<Uri>,
        title: String,
        uploadIds: List<UUID>
    ): Flow<Pair<UUID, Int>> {

        return invoke(
            null,
            uris,
            title,
            "",
            uploadIds,
            emptyList(),
            emptyList(),
            null,
            null
        )
    }

    suspend operator fun invoke(
        albumId: Long?,
        uris: List<Uri>,
        title: String,
        caption: String,
        uploadIds: List<UUID>,
        tags: List<String>,
        albumItemIds: List<UUID>,
        target: UploadTarget?,
        request: String?
    ): Flow<Pair<UUID, Int>> {
        // "Android" is always prepended, so caller tags ["x"] become ["Android", "x"]; duplicates
        // are not removed.
        return albumUploader.uploadAlbum(
            tags = listOf("Android") + tags,
            uris = uris,
            title = title,
            caption = caption,
            uploadIds = uploadIds,
            target = target,
            request = request
        ).mapNotNull { albumEvent ->
            when (albumEvent) {
                is AlbumEvent.AlbumFinalized -> {
                    // An existing album is reloaded; a new one refreshes the whole uploads list
                    if (albumId != null) {
                        // first() suspends until the user flow emits once, so finalization
                        // handling waits for a user value.
                        uploadsRepository.deleteLocalAndReloadRemote(
                            albumId,
                            userRepository.getUserFlow().first()
                        )
                    } else {
                        uploadsRepository.getUploads(userRepository.getUserFlow().first())
                    }
                    // Returning null makes mapNotNull drop this event from the output flow.
                    null
                }
                is AlbumEvent.AlbumInitialized -> {
                    // Skips the remote call when there are no existing items to attach.
                    if (albumItemIds.isNotEmpty()) {
                        albumRepository.addToAlbum(
                            albumItemIds,
                            albumEvent.albumId
                        )
                    }
                    null
                }
                is AlbumEvent.ImageUploaded -> albumEvent.item to albumEvent.index
                is AlbumEvent.Empty -> null
            }
        }
    }
}
