/*
 * Posts one premoderated comment context request and reads back a JSON object whose keys parse as
 * UUIDs, each mapped to one context, inside a Response for status checks.
 */
package network.api

import app.notification.PremoderatedCommentContextRequest
import app.notification.PremoderatedCommentContextResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import java.util.UUID

interface NotificationApi {
    @Headers("Accept: application/json")
    @POST("Notifications/GetPremoderatedCommentContexts")
    suspend fun getPremoderatedCommentContexts(
        @Body request: PremoderatedCommentContextRequest,
    ): Response<Map<UUID, PremoderatedCommentContextResponse>>
}
