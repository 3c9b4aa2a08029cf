package app.keyboard.response

import fd.b_2

/**
 * Url may be absent, so consumers must handle null.
 */
internal data class ImageResponse(
    @b_2("Url")
    val url: String?
)
