package app.competition.detail

import app.data.model.LinkData
import app.data.model.UserResponse
import com.alnolin.sdk.contentfeed.model.CompetitionType
import com.google.gson.annotations.SerializedName as JsonKey
import feed.HubCampaignResponse
import feed3.CardGroup
import feed3.ThemeResponse
import java.util.UUID
import social.SocialResponse

/**
 * Every field is nullable, so each must be checked before building CompetitionDetailModel. Some
 * JSON keys differ from property names; for example "image" fills primaryImage and "type" fills
 * competitionType.
 */
data class CompetitionDetailResponse(
    @JsonKey("id") val id: UUID?,
    @JsonKey("title") val title: String?,
    @JsonKey("image") val primaryImage: String?,
    @JsonKey("description") val description: String?,
    @JsonKey("groups") val groups: List<CardGroup>?,
    @JsonKey("social") val social: SocialResponse?,
    @JsonKey("theme") val theme: ThemeResponse?,
    @JsonKey("type") val competitionType: CompetitionType?,
    @JsonKey("hubCampaign") val hubCampaignResponse: HubCampaignResponse?,
    @JsonKey("decorationImages") val decorateImages: List<String>?,
    @JsonKey("termsAndConditions") val termsAndConditions: String?,
    @JsonKey("videoUrl") val videoUrl: String?,
    @JsonKey("systemTags") val systemTags: List<String>?,
    @JsonKey("systemTagForUpload") val systemTagForUpload: String?,
    @JsonKey("user") val user: UserResponse?,
    @JsonKey("linkData") val linkData: LinkData?
)
