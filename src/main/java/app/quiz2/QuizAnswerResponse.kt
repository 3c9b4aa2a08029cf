/*
 * Raw answer as Gson reads it, with every field nullable and the answer text under "title"; the
 * mapper builds a reward only if all three reward fields are present.
 */
package app.quiz2

import com.google.gson.annotations.SerializedName

data class QuizAnswerResponse(
    @SerializedName("title")
    var answer: String? = null,
    @SerializedName("isCorrectAnswer")
    var isCorrectAnswer: Boolean? = null,
    @SerializedName("rewardTitle")
    var rewardTitle: String? = null,
    @SerializedName("rewardDescription")
    var rewardDescription: String? = null,
    @SerializedName("rewardImage")
    var rewardImage: String? = null
)
