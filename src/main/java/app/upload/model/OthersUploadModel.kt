/*
 * Upload summary for another user's album, including its display flags.
 */
package app.upload.model

import java.util.UUID

data class OthersUploadModel(
    val albumId: UUID?,
    val thumbnailUrl: String,
    val isMultipleUpload: Boolean,
    val shouldPlayAsGif: Boolean
)
