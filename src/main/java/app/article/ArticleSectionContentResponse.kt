/*
 * Gson shape of one section's content, where the JSON key buttonTitle is read into actionText.
 */
package app.article

import com.google.gson.annotations.SerializedName

data class ArticleSectionContentResponse(
    @SerializedName("url") val url: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("buttonTitle") val actionText: String? = null
)
