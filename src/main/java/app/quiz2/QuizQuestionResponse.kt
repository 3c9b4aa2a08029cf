/*
 * Gson fills a quiz question's nullable title and answers from JSON.
 */
package app.quiz2

import com.google.gson.annotations.SerializedName

data class QuizQuestionResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("answers") val answers: List<QuizAnswerResponse>?
)
