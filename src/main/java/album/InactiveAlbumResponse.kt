/*
 * Gson model of an album with moderation status and reason, alongside its images and owner.
 */
package album

import com.alnolin.common.legolife.core.model.album.AlbumStatus
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Unlike AlbumResponse, it has a moderation reason but no title, description or creation date.
 */
data class InactiveAlbumResponse(
    @SerializedName(value = "Id")
    val albumId: UUID,
    @SerializedName(value = "Images")
    val images: List<AlbumImageUrls>?,
    @SerializedName(value = "Status")
    val albumStatus: AlbumStatus?,
    @SerializedName(value = "Reason")
    val moderationReason: String?,
    @SerializedName(value = "UserId")
    val userId: UUID?,
    @SerializedName(value = "DisplayName")
    val userName: String?,
    @SerializedName(value = "SystemTags")
    val systemTags: List<String>?
)
