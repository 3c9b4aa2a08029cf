package challenge.detail

import com.alnolin.sdk.contentfeed.model.ChallengeType
import feed3.CardGroup
import feed3.ThemeResponse
import feed.HubCampaignResponse
import java.util.UUID
import com.google.gson.annotations.SerializedName as JsonKey
import app.data.model.LinkData
import app.data.model.UserResponse
import social.SocialResponse

/**
 * Every field is nullable with a null default, so an instance can hold any subset of keys. Several
 * names differ from their keys: "image" fills primaryImage, "type" fills challengeType,
 * "decorationImages" fills decorateImages.
 */
data class ChallengeDetailResponse(
    @JsonKey("id") var id: UUID? = null,
    @JsonKey("title") var title: String? = null,
    @JsonKey("image") var primaryImage: String? = null,
    @JsonKey("description") var description: String? = null,
    @JsonKey("groups") var groups: List<CardGroup>? = null,
    @JsonKey("social") var social: SocialResponse? = null,
    @JsonKey("theme") var theme: ThemeResponse? = null,
    @JsonKey("type") var challengeType: ChallengeType? = null,
    @JsonKey("hubCampaign") var hubCampaignResponse: HubCampaignResponse? = null,
    @JsonKey("decorationImages") var decorateImages: List<String>? = null,
    @JsonKey("videoUrl") var videoUrl: String? = null,
    @JsonKey("systemTags") var systemTags: List<String>? = null,
    @JsonKey("systemTagForUpload") var systemTagForUpload: String? = null,
    @JsonKey("user") var user: UserResponse? = null,
    @JsonKey("linkData") var linkData: LinkData? = null,
)
