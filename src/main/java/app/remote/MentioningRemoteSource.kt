package app.remote

import app.mentions.MentionedUsersResponse
import app.model.MentionedUsers
import java.util.UUID

internal class MentioningRemoteSource(private val api: MentioningApi) {
    suspend fun getMentionedUsers(editorialId: UUID): List<MentionedUsers> {
        return api.getMentionedUsers(editorialId).unwrapResponse<MentionedUsersResponse>().mentionedUsers
    }

    /**
     * Only the response status is checked; nothing is returned on success.
     */
    suspend fun removeMention(mentionId: UUID) {
        api.removeMention(mentionId).checkResponse()
    }
}
