package app.quiz2

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Any of the three fields may be absent from the JSON.
 */
data class QuizEndPromptResponse(
    @JsonKey("title")
    var title: String? = null,
    @JsonKey("description")
    var description: String? = null,
    @JsonKey("image")
    var image: String? = null
)
