package app.article

import app.data.model.LinkData
import app.data.model.UserResponse
import feed.HubCampaignResponse
import feed3.CardGroup
import feed3.ThemeResponse
import com.google.gson.annotations.SerializedName as JsonKey
import social.SocialResponse
import java.util.UUID

data class ArticleDetailResponse(
    @JsonKey("id") val id: UUID? = null,
    @JsonKey("title") val title: String? = null,
    @JsonKey("description") val description: String? = null,
    @JsonKey("image") val primaryImage: String? = null,
    @JsonKey("groups") val groups: List<CardGroup>? = null,
    @JsonKey("social") val social: SocialResponse? = null,
    @JsonKey("theme") val theme: ThemeResponse? = null,
    @JsonKey("hubCampaign") val hubCampaignResponse: HubCampaignResponse? = null,
    @JsonKey("sections") val articleSections: List<ArticleSectionResponse>? = null,
    @JsonKey("user") val user: UserResponse? = null,
    @JsonKey("linkData") val linkData: LinkData? = null
)
