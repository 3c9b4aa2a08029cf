package app.api

import app.mentions.MentionedUsersRequest
import app.mentions.MentionedUsersResponse
import retrofit2.Response
import java.util.UUID

/**
 * Mention endpoints: read, set, remove one and delete all mentions of an item.
 */
interface MentioningApi {
    suspend fun getMentionedUsers(editorialId: UUID): Response<MentionedUsersResponse>

    suspend fun setMentionedUsers(request: MentionedUsersRequest): Response<Unit>

    suspend fun removeMention(mentionId: UUID): Response<Unit>

    suspend fun deleteMentionedUsers(userId: UUID): Response<Unit>
}
