/*
 * Posts the same SimpleFeedbackRequest body to one of three paths. The suspend methods declare no
 * result, so Retrofit reports an HTTP error only by throwing.
 */
package app.api

import app.feedback.SimpleFeedbackRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Tutorial feedback endpoints.
 */
interface FeedbackApi {
    @POST("feedback")
    suspend fun sendFeedback(@Body request: SimpleFeedbackRequest)

    @POST("feedback/interaction")
    suspend fun sendInteractionFeedback(@Body request: SimpleFeedbackRequest)

    @POST("feedback/negative")
    suspend fun sendNegativeFeedback(@Body request: SimpleFeedbackRequest)
}
