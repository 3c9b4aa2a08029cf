package app.keyboard.response

import com.google.gson.annotations.SerializedName as b_2
import java.util.UUID

/**
 * Every field is nullable; a key may lack id, image or code.
 */
data class KeyResponse(
    @b_2("Id")
    val id: UUID?,
    @b_2("Image")
    val image: ImageResponse?,
    @b_2("Code")
    val code: String?
)
