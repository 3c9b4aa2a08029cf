package app.api

import app.data.model.UserResponse
import retrofit2.Response

/**
 * NPC (non-player character) user endpoints.
 */
interface NpcApi {
    suspend fun getNpcUsers(market: String): Response<List<UserResponse>>
}
