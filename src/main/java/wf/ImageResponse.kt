/*
 * Gson model for an image object whose only field is a nullable url.
 */
package wf

import com.google.gson.annotations.SerializedName

data class ImageResponse(
    @SerializedName("url") val url: String?
)
