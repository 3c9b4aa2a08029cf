/*
 * Queries a user's block status, defaulting a missing isBlocked to false and a missing canUnblock
 * to true.
 */
package app.remote

import app.context.unwrapResponse
import java.util.UUID
import userblock.UserBlockState

suspend fun isUserBlocked(
    userId: UUID,
    dependencies: UserBlockingDependencies
): UserBlockState {
    val response = dependencies.remote.isBlocked(userId.toString())
    val result = response.unwrapResponse()
    return UserBlockState(
        isBlocked = result.isBlocked ?: false,
        canUnblock = result.canUnblock ?: true
    )
}
