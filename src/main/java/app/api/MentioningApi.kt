package app.api

import app.mentions.MentionedUsersRequest
import app.mentions.MentionedUsersResponse
import retrofit2.Response
import java.util.UUID
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Mention endpoints: read, set, remove one and delete all mentions of an item.
 */
interface MentioningApi {
    @GET("mentions/{contentId}")
    suspend fun getMentionedUsers(@Path("contentId") editorialId: UUID): Response<MentionedUsersResponse>

    @POST("mentions")
    suspend fun setMentionedUsers(@Body request: MentionedUsersRequest): Response<Unit>

    /** Takes the signed-in user's own mention off the content with this id. */
    @DELETE("mentions/{contentId}/own")
    suspend fun removeMention(@Path("contentId") mentionId: UUID): Response<Unit>

    @DELETE("mentions/{contentId}")
    suspend fun deleteMentionedUsers(@Path("contentId") userId: UUID): Response<Unit>
}
