package app.api

import retrofit2.Response
import userblock.UserBlockStateResponse

/**
 * Blocking endpoints; user ids travel as strings.
 */
interface UserBlockingApi {
    suspend fun blockUser(userId: String): Response<Unit>

    suspend fun isBlocked(userId: String): Response<UserBlockStateResponse>

    suspend fun unblockUser(userId: String): Response<Unit>
}
