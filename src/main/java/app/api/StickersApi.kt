package app.api

import retrofit2.Response
import wf.StickerCategoryResponse

/**
 * Sticker entries by market and entry type (stickers, frames, overlays, preset backgrounds). The
 * sticker repositories name it ApiClient.
 */
interface StickersApi {
    suspend fun getStickerCategories(market: String, entryTypes: List<String>): Response<List<StickerCategoryResponse>>
}

typealias ApiClient = StickersApi
