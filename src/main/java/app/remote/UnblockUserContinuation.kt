/*
 * Asks the API to unblock a user, checking the response without reading a body.
 */
package app.remote

import app.context.checkResponse
import java.util.UUID

suspend fun unblockUser(dependencies: UserBlockingDependencies, userId: UUID) {
    val response = dependencies.remote.unblockUser(userId.toString())
    response.checkResponse()
}
