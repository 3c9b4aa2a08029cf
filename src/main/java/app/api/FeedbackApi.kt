package app.api

import app.feedback.SimpleFeedbackRequest

/**
 * Tutorial feedback endpoints.
 */
interface FeedbackApi {
    suspend fun sendFeedback(request: SimpleFeedbackRequest)

    suspend fun sendInteractionFeedback(request: SimpleFeedbackRequest)

    suspend fun sendNegativeFeedback(request: SimpleFeedbackRequest)
}
