/*
 * Gson model for an image pair with selected and unselected states.
 */
package app.keyboard.response

import com.google.gson.annotations.SerializedName

data class ImageWithStateResponse(
    @SerializedName("Selected")
    val selected: ImageResponse?,
    @SerializedName("Unselected")
    val unselected: ImageResponse?
)
