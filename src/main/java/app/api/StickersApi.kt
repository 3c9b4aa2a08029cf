package app.api

import retrofit2.Response
import wf.StickerCategoryResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Sticker entries by market and entry type (stickers, frames, overlays, preset backgrounds). The
 * sticker repositories name it ApiClient.
 */
interface StickersApi {
    @GET("stickers")
    suspend fun getStickerCategories(@Query("market") market: String, @Query("entryTypes") entryTypes: List<String>): Response<List<StickerCategoryResponse>>
}

typealias ApiClient = StickersApi
