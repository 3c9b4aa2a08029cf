package wf

import com.google.gson.annotations.SerializedName as b_2

/**
 * url is nullable, so an image entry without a url still maps.
 */
data class ImageResponse(
    @b_2("url") val url: String?
)
