/*
 * Gson model for a sticker category; the JSON keys invariantId, unSelected and symbols map to the
 * differently named properties id, unselectedImage and stickers.
 */
package wf

import com.google.gson.annotations.SerializedName

data class StickerCategoryResponse(
    @SerializedName("invariantId") val id: String?,
    @SerializedName("selected") val selectedImage: ImageResponse?,
    @SerializedName("unSelected") val unselectedImage: ImageResponse?,
    @SerializedName("symbols") val stickers: List<StickerResponse>?,
    @SerializedName("categoryType") val categoryType: String?,
)
