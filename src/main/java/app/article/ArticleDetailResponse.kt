/*
 * Mirrors the article detail JSON for Gson; every property is nullable, so incomplete payloads
 * still parse, and nested objects use their own response types.
 */
package app.article

import app.data.model.LinkData
import app.data.model.UserResponse
import feed.HubCampaignResponse
import feed3.CardGroup
import feed3.ThemeResponse
import com.google.gson.annotations.SerializedName
import social.SocialResponse
import java.util.UUID

/**
 * Since every parameter has a default, Kotlin emits a no-argument constructor that Gson calls, so
 * missing keys stay null; the JSON keys image and sections fill primaryImage and articleSections.
 */
data class ArticleDetailResponse(
    @SerializedName("id") val id: UUID? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image") val primaryImage: String? = null,
    @SerializedName("groups") val groups: List<CardGroup>? = null,
    @SerializedName("social") val social: SocialResponse? = null,
    @SerializedName("theme") val theme: ThemeResponse? = null,
    @SerializedName("hubCampaign") val hubCampaignResponse: HubCampaignResponse? = null,
    @SerializedName("sections") val articleSections: List<ArticleSectionResponse>? = null,
    @SerializedName("user") val user: UserResponse? = null,
    @SerializedName("linkData") val linkData: LinkData? = null
)
