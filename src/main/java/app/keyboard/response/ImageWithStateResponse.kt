package app.keyboard.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Either state image may be missing independently of the other.
 */
data class ImageWithStateResponse(
    @b_2("Selected")
    val selected: ImageResponse?,
    @b_2("Unselected")
    val unselected: ImageResponse?
)
