package album

import com.alnolin.common.legolife.core.model.album.AlbumStatus
import com.google.gson.annotations.SerializedName as b_2
import java.util.UUID

/**
 * All fields are nullable; toAlbumItem throws PlainIoException when id, title, images, author id
 * or display name is missing.
 */
data class AlbumResponse(
    @b_2(value = "Id")
    val albumId: UUID?,
    @b_2(value = "Title")
    val title: String?,
    @b_2(value = "DisplayName")
    val userDisplayName: String?,
    @b_2(value = "Description")
    val description: String?,
    @b_2(value = "SystemTags")
    val systemTags: List<String>?,
    @b_2(value = "Images")
    val images: List<AlbumImageUrls>?,
    @b_2(value = "Created")
    val createdDate: String?,
    @b_2(value = "Status")
    val moderationStatus: AlbumStatus?,
    @b_2(value = "UserId")
    val authorId: UUID?,
    @b_2(value = "Culture")
    val culture: String?
)
