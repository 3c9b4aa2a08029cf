package api

import app.poll.PollAnswerResponse
import app.poll2.PollsAnswerRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.UUID

/**
 * The answers of a poll with the user's own answer, and submitting an answer.
 */
interface PollAnswerApi {
    @GET("polls/{pollId}/answers")
    suspend fun getPollAnswers(@Path("pollId") pollId: UUID, @Query("market") market: String): Response<PollAnswerResponse>

    @POST("polls/answers")
    suspend fun submitAnswer(@Body request: PollsAnswerRequest): Response<PollAnswerResponse>
}
