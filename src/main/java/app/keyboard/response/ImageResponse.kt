/*
 * Gson model for an image, holding a nullable URL.
 */
package app.keyboard.response

import com.google.gson.annotations.SerializedName

data class ImageResponse(
    @SerializedName("Url")
    val url: String?
)
