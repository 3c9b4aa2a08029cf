/*
 * Asks the mentioning API to delete mentioned users for userId.
 */
package app.remote

import app.context.unwrapResponse
import java.util.UUID

suspend fun MentioningRemoteSource.deleteMentionedUsers(
    userId: UUID
) {
    api.deleteMentionedUsers(userId).unwrapResponse()
}
