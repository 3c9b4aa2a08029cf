package app.remote

import app.context.unwrapResponse
import java.util.UUID

suspend fun deleteMentionedUsers(
    remote: MentioningRemoteSource,
    userId: UUID
) {
    // The unwrapped value is discarded, and nothing is returned.
    remote.api.deleteMentionedUsers(userId).unwrapResponse()
}
