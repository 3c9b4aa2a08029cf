package wf

import com.google.gson.annotations.SerializedName as b_2

/**
 * Wire keys differ from property names: invariantId, selected, unSelected and symbols.
 */
data class StickerCategoryResponse(
    @b_2("invariantId") val id: String?,
    @b_2("selected") val selectedImage: ImageResponse?,
    @b_2("unSelected") val unselectedImage: ImageResponse?,
    @b_2("symbols") val stickers: List<StickerResponse>?,
    @b_2("categoryType") val categoryType: String?,
)
