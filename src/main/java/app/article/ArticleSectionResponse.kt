/*
 * Gson shape of one article section: a type string plus its optional content, both nullable.
 */
package app.article

import com.google.gson.annotations.SerializedName

data class ArticleSectionResponse(
    @SerializedName("sectionType") val sectionType: String? = null,
    @SerializedName("content") val content: ArticleSectionContentResponse? = null
)
