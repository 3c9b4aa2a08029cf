package feed3

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * A group that a detail item is posted in. Every field is nullable; the mappers to GroupModel
 * reject a group without id or title.
 */
data class CardGroup(
    @SerializedName("id") val id: UUID? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("image") val image: String? = null
)
