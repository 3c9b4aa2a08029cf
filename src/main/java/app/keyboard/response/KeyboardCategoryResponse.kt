package app.keyboard.response

import com.alnolin.sdk.comments.model.CategoryType
import com.google.gson.annotations.SerializedName as b_2
import java.util.UUID

/**
 * Every field is nullable; keys may be null rather than empty.
 */
data class KeyboardCategoryResponse(
    @b_2("Id")
    val id: UUID?,
    @b_2("Type")
    val type: CategoryType?,
    @b_2("Images")
    val images: ImageWithStateResponse?,
    @b_2("Keys")
    val keys: List<KeyResponse>?
)
