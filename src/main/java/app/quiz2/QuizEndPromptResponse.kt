/*
 * Raw end-screen title, description and image read by Gson; each may be null.
 */
package app.quiz2

import com.google.gson.annotations.SerializedName

data class QuizEndPromptResponse(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("image")
    var image: String? = null
)
