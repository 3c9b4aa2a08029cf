package app.api

import app.score.ScoresResponse
import app.setdetail.AddSetToInventoryRequest
import retrofit2.Response
import app.setdetail.SetDetailResponse
import sets.SetsResponse

/**
 * Set (product registration) and score endpoints. The remote sources name it SetsApi, the score
 * repository ScoreSource.
 */
interface ProductRegistrationApi {
    suspend fun getSets(market: String, pageSize: Int): Response<SetsResponse>

    suspend fun getMoreSets(url: String): Response<SetsResponse>

    suspend fun getSetByCode(code: String, market: String): Response<SetDetailResponse>

    suspend fun getSetByNumber(setNumber: String, market: String): Response<SetDetailResponse>

    suspend fun removeSetFromInventory(setId: String): Response<Unit>

    suspend fun addSetToInventory(request: AddSetToInventoryRequest): Response<Unit>

    suspend fun getScores(): Response<ScoresResponse>
}

typealias SetsApi = ProductRegistrationApi
