package app.setdetail

import com.google.gson.annotations.SerializedName as b_2
import app.data.theme.ImageResponse

/**
 * All fields default to null, so a missing list or image stays null.
 */
class InspirationalBuildDto {
    @b_2("Title")
    var title: String? = null

    @b_2("Description")
    var description: String? = null

    @b_2("Images")
    var images: List<ImageResponse>? = null

    @b_2("Thumbnail")
    var thumbnail: ImageResponse? = null
}
