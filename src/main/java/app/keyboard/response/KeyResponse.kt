/*
 * Gson model for a keyboard key with id, image and code, all nullable.
 */
package app.keyboard.response

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class KeyResponse(
    @SerializedName("Id")
    val id: UUID?,
    @SerializedName("Image")
    val image: ImageResponse?,
    @SerializedName("Code")
    val code: String?
)
