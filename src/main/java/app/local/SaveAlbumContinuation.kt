/*
 * Saves a new album locally on the IO dispatcher. It first inserts one report row with the album's
 * metadata, then writes one image row per given URI. The insert must come first, because the id it
 * returns becomes each image row's localAlbum key. Item ids are stored as a single string joined
 * with ", ", and the owner fields come from the given user.
 */
package app.local

import android.net.Uri

import app.ui.parseIsoDateToMillis


import image.ImageRef

import user.User

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveAlbumContinuation(
    private val localSource: AlbumLocalSource,
    private val title: String,
    private val description: String,
    private val thumbnail: Uri,
    private val itemIds: List<UUID>,
    private val user: User,
    private val source: String,
    private val isPublished: Boolean,
    private val isHidden: Boolean,
    private val isLocked: Boolean,
    private val uris: List<Uri>,
) {
    // The DAO calls block, so they run off the main thread, which the view model's scope runs on.
    suspend fun invoke() = withContext(Dispatchers.IO) {
        val localAlbumId = localSource.database.reportDao().insert(
            AlbumEntity(

                title = title,
                description = description,
                thumbnailUrl = thumbnail.toString(),
                timestamp = Date().run {
                    // The pattern has no milliseconds field, so the formatted UTC string carries
                    // whole seconds only. That string is then turned back into epoch milliseconds
                    // by parseIsoDateToMillis.
                    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                    format.timeZone = TimeZone.getTimeZone("UTC") // Set UTC timezone since the 'Z' indicates UTC time
                    format.format(this)
                }.let { parseIsoDateToMillis(it) },
                itemIds = itemIds.joinToString(),
                ownerId = user.publicUserId.toString(),
                ownerUsername = user.nickName,
                source = source,
                isPublished = isPublished,
                isHidden = isHidden,
                isLocked = isLocked
            )
        )

        // An empty uris list leaves the album with no image rows.
        uris.forEach { uri ->
            localSource.database.deletedItemDao().save(
                ImageRef(
                    localAlbum = localAlbumId,
                    name = uri.toString()
                )
            )
        }
    }
}
