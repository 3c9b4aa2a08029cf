package wf

import com.google.gson.annotations.SerializedName as b_2

/**
 * The id comes from the invariantId key; either field may be absent.
 */
data class StickerResponse(
    @b_2("invariantId") val id: String?,
    @b_2("image") val image: ImageResponse?,
)
