/*
 * Describes the JSON shape of a competition detail as Gson reads it, with every field nullable
 * because any key can be absent from the payload.
 */
package app.competition.detail

import app.data.model.LinkData
import app.data.model.UserResponse
import com.alnolin.sdk.contentfeed.model.CompetitionType
import com.google.gson.annotations.SerializedName
import feed.HubCampaignResponse
import feed3.CardGroup
import feed3.ThemeResponse
import java.util.UUID
import social.SocialResponse

data class CompetitionDetailResponse(
    @SerializedName("id") val id: UUID?,
    @SerializedName("title") val title: String?,
    @SerializedName("image") val primaryImage: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("groups") val groups: List<CardGroup>?,
    @SerializedName("social") val social: SocialResponse?,
    @SerializedName("theme") val theme: ThemeResponse?,
    @SerializedName("type") val competitionType: CompetitionType?,
    @SerializedName("hubCampaign") val hubCampaignResponse: HubCampaignResponse?,
    @SerializedName("decorationImages") val decorateImages: List<String>?,
    @SerializedName("termsAndConditions") val termsAndConditions: String?,
    @SerializedName("videoUrl") val videoUrl: String?,
    @SerializedName("systemTags") val systemTags: List<String>?,
    @SerializedName("systemTagForUpload") val systemTagForUpload: String?,
    @SerializedName("user") val user: UserResponse?,
    @SerializedName("linkData") val linkData: LinkData?
)
