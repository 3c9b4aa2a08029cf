/*
 * Fetches the NPC users for one market as a raw Response wrapping a list.
 */
package app.api

import app.data.model.UserResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * NPC (non-player character) user endpoints.
 */
interface NpcApi {
    @GET("npc/users")
    suspend fun getNpcUsers(@Query("market") market: String): Response<List<UserResponse>>
}
