package app.upload.model

import com.alnolin.common.legolife.core.model.album.AlbumStatus
import java.util.UUID

data class UploadModel(

    val localIndex: Int?,
    val albumId: UUID?,
    val thumbnailUrl: String,
    val timestamp: String,
    val albumAppStatus: Int,
    val albumStatus: AlbumStatus,
    val isMultipleImage: Boolean,
    val shouldPlayAsGif: Boolean
) {

    /**
     * Items without an album id are compared by their local index instead.
     */
    override fun equals(other: Any?): Boolean {
        // Statuses must always match; identity falls back to localIndex when albumId is null.
        return ((other is UploadModel) &&
                albumAppStatus == other.albumAppStatus &&
                albumStatus == other.albumStatus &&
                if (albumId == null) other.albumId == null && localIndex == other.localIndex else albumId == other.albumId)
    }

    /**
     * Hashes only the identifying fields; timestamp and display flags are left out.
     */
    override fun hashCode(): Int {
        // localIndex counts only when albumId is null; a null value contributes 0 to the hash.
        var result = if (albumId == null) localIndex ?: 0 else 0
        result = 31 * result + (albumId?.hashCode() ?: 0)
        result = 31 * result + albumAppStatus.hashCode()
        result = 31 * result + albumStatus.hashCode()
        return result
    }
}
