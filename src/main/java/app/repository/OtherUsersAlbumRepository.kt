package app.repository

import android.net.Uri
import app.remote.OthersUploadsDependencies
import app.remote.get
import app.remote.getOthersUploadsPage
import app.upload.model.OthersUploadModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class OtherUsersAlbumRepository(
    private val remoteSource: OthersUploadsDependencies
) {

    /**
     * Null until a first page returns a link.
     */
    private var nextPageUri: Uri? = null

    suspend fun getUploads(userId: UUID?, isNearYou: Boolean): List<OthersUploadModel> {
        val dataPair = withContext(Dispatchers.IO) { remoteSource.get(userId, isNearYou) }
        val items = dataPair.first
        val nextPageUri = dataPair.second

        // A missing next page link clears the stored one
        this.nextPageUri = nextPageUri

        return items
    }

    suspend fun getMoreUploads(): List<OthersUploadModel> {
        // Passes null when no earlier call has stored a link.
        val dataPair = withContext(Dispatchers.IO) { getOthersUploadsPage(nextPageUri, remoteSource) }
        val items = dataPair.first
        // Like getUploads, this overwrites the link even with null, so a page without one clears
        // it.
        nextPageUri = dataPair.second
        return items
    }
}
