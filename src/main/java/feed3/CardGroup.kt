package feed3

import com.google.gson.annotations.SerializedName as b_2
import java.util.UUID

/**
 * A group that a detail item is posted in. Every field is nullable; the mappers to GroupModel
 * reject a group without id or title.
 */
data class CardGroup(
    @b_2("id") val id: UUID? = null,
    @b_2("title") val title: String? = null,
    @b_2("image") val image: String? = null
)
