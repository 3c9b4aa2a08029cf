/*
 * Loads another user's approved albums on the IO dispatcher and returns the built upload items
 * with the next page URI.
 */
package app.remote

import android.net.Uri
import androidx.core.net.toUri
import app.context.requireBody
import album.AlbumListResponse as OthersAlbumListResponse
import app.upload.model.OthersUploadModel as UploadItem
import app.feed.toListOfIsoCountryCodes
import app.ui.buildAlbumItems
import com.alnolin.common.legolife.core.model.album.AlbumStatus
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OthersUploadsRemoteSource.get(
    userId: UUID?,
    isLoggedInUser: Boolean
): Pair<List<UploadItem>, Uri?> = withContext(Dispatchers.IO) {
    // Locales come from the configured market only when isLoggedInUser is true; otherwise an empty
    // string is converted instead. The content type is the configured experience.
    val response = remote.getAlbums(
        userId.toString(),
        arrayOf(AlbumStatus.APPROVED),
        1,
        20,
        locales = isLoggedInUser.takeIf { it }?.let { appConfiguration.getMarket() }
            .orEmpty()
            .toListOfIsoCountryCodes(),
        contentType = arrayOf(appConfiguration.getExperience())
    ).requireBody<OthersAlbumListResponse>()

    // The second value is null when the response has no nextPage.
    buildAlbumItems(response) to response.nextPage?.toUri()
}
