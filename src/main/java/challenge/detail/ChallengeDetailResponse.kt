/*
 * Gson-mapped shape of a challenge detail payload. Every field is a nullable var that defaults to
 * null, so a key missing from the JSON stays null.
 */
package challenge.detail

import com.alnolin.sdk.contentfeed.model.ChallengeType
import feed3.CardGroup
import feed3.ThemeResponse
import feed.HubCampaignResponse
import java.util.UUID
import com.google.gson.annotations.SerializedName
import app.data.model.LinkData
import app.data.model.UserResponse
import social.SocialResponse

/**
 * SerializedName binds each property to its JSON key. Four property names differ from their keys:
 * image to primaryImage, type to challengeType, hubCampaign to hubCampaignResponse, and
 * decorationImages to decorateImages. Image and video links arrive here as plain strings.
 */
data class ChallengeDetailResponse(
    @SerializedName("id") var id: UUID? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("image") var primaryImage: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("groups") var groups: List<CardGroup>? = null,
    @SerializedName("social") var social: SocialResponse? = null,
    @SerializedName("theme") var theme: ThemeResponse? = null,
    @SerializedName("type") var challengeType: ChallengeType? = null,
    @SerializedName("hubCampaign") var hubCampaignResponse: HubCampaignResponse? = null,
    @SerializedName("decorationImages") var decorateImages: List<String>? = null,
    @SerializedName("videoUrl") var videoUrl: String? = null,
    @SerializedName("systemTags") var systemTags: List<String>? = null,
    @SerializedName("systemTagForUpload") var systemTagForUpload: String? = null,
    @SerializedName("user") var user: UserResponse? = null,
    @SerializedName("linkData") var linkData: LinkData? = null,
)
