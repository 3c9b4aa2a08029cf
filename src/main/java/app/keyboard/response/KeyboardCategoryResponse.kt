/*
 * Gson model for a keyboard category: id, type, a selected/unselected image pair and its keys.
 * Every field is nullable.
 */
package app.keyboard.response

import com.alnolin.sdk.comments.model.CategoryType
import com.google.gson.annotations.SerializedName
import java.util.UUID

data class KeyboardCategoryResponse(
    @SerializedName("Id")
    val id: UUID?,
    @SerializedName("Type")
    val type: CategoryType?,
    @SerializedName("Images")
    val images: ImageWithStateResponse?,
    @SerializedName("Keys")
    val keys: List<KeyResponse>?
)
