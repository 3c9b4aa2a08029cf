/*
 * Gson target for one inspirational build. Every field is nullable and starts as null.
 */
package app.setdetail

import com.google.gson.annotations.SerializedName
import app.data.theme.ImageResponse

class InspirationalBuildDto {
    @SerializedName("Title")
    var title: String? = null

    @SerializedName("Description")
    var description: String? = null

    @SerializedName("Images")
    var images: List<ImageResponse>? = null

    @SerializedName("Thumbnail")
    var thumbnail: ImageResponse? = null
}
