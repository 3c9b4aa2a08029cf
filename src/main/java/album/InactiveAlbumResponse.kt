package album

import com.alnolin.common.legolife.core.model.album.AlbumStatus
import com.google.gson.annotations.SerializedName as b_2
import java.util.UUID

/**
 * Unlike AlbumResponse, albumId is non-nullable here; the moderation reason and other fields may
 * be absent.
 */
data class InactiveAlbumResponse(
    @b_2(value = "Id")
    val albumId: UUID,
    @b_2(value = "Images")
    val images: List<AlbumImageUrls>?,
    @b_2(value = "Status")
    val albumStatus: AlbumStatus?,
    @b_2(value = "Reason")
    val moderationReason: String?,
    @b_2(value = "UserId")
    val userId: UUID?,
    @b_2(value = "DisplayName")
    val userName: String?,
    @b_2(value = "SystemTags")
    val systemTags: List<String>?
)
