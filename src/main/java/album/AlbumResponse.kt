/*
 * Gson model of one album from the server; every field is nullable, so consumers such as
 * toAlbumItem must check what they use.
 */
package album

import com.alnolin.common.legolife.core.model.album.AlbumStatus
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * SerializedName maps the JSON keys onto differently named properties, for example Id to albumId,
 * DisplayName to userDisplayName and UserId to authorId.
 */
data class AlbumResponse(
    @SerializedName(value = "Id")
    val albumId: UUID?,
    @SerializedName(value = "Title")
    val title: String?,
    @SerializedName(value = "DisplayName")
    val userDisplayName: String?,
    @SerializedName(value = "Description")
    val description: String?,
    @SerializedName(value = "SystemTags")
    val systemTags: List<String>?,
    @SerializedName(value = "Images")
    val images: List<AlbumImageUrls>?,
    @SerializedName(value = "Created")
    val createdDate: String?,
    @SerializedName(value = "Status")
    val moderationStatus: AlbumStatus?,
    @SerializedName(value = "UserId")
    val authorId: UUID?,
    @SerializedName(value = "Culture")
    val culture: String?
)
