package app.keyboard.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Url may be absent, so consumers must handle null.
 */
data class ImageResponse(
    @b_2("Url")
    val url: String?
)
