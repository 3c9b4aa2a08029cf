/*
 * Blocks, checks and unblocks one user with POST, GET and DELETE on the same blocking path. Only
 * the check returns a body, the block state.
 */
package app.api

import retrofit2.Response
import userblock.UserBlockStateResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Blocking endpoints; user ids travel as strings.
 */
interface UserBlockingApi {
    @POST("blocking/{userId}")
    suspend fun blockUser(@Path("userId") userId: String): Response<Unit>

    @GET("blocking/{userId}")
    suspend fun isBlocked(@Path("userId") userId: String): Response<UserBlockStateResponse>

    @DELETE("blocking/{userId}")
    suspend fun unblockUser(@Path("userId") userId: String): Response<Unit>
}
