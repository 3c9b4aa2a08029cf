package app.quiz2

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The JSON key "title" fills answer; every field may be missing.
 */
data class QuizAnswerResponse(
    @JsonKey("title")
    var answer: String? = null,
    @JsonKey("isCorrectAnswer")
    var isCorrectAnswer: Boolean? = null,
    @JsonKey("rewardTitle")
    var rewardTitle: String? = null,
    @JsonKey("rewardDescription")
    var rewardDescription: String? = null,
    @JsonKey("rewardImage")
    var rewardImage: String? = null
)
