/*
 * Gson model for one sticker, mapping the JSON key invariantId to id.
 */
package wf

import com.google.gson.annotations.SerializedName

data class StickerResponse(
    @SerializedName("invariantId") val id: String?,
    @SerializedName("image") val image: ImageResponse?,
)
