package feed

import app.destination.FeedCallToActionContent
import app.destination.FeedCallToActionTarget
import app.destination.FeedIntermediateStep
import com.google.gson.annotations.SerializedName as JsonKey
import app.data.model.UserResponse
import social.SocialResponse
import feed3.ThemeResponse
import java.util.UUID

/**
 * Every field is nullable, so an item missing any key still maps and readers must handle null.
 * Several JSON keys differ from the property names: contentItems, hubCampaign, target, content and
 * intermediateStep.
 */
data class FeedItemResponse(
    @JsonKey("id")
    val id: UUID?,
    @JsonKey("title")
    val title: String?,
    @JsonKey("description")
    val description: String?,
    @JsonKey("image")
    val image: String?,
    @JsonKey("images")
    val images: List<String>?,
    @JsonKey("social")
    val social: SocialResponse?,
    @JsonKey("systemTags")
    val systemTags: List<String>?,
    @JsonKey("theme")
    val theme: ThemeResponse?,
    @JsonKey("productNumber")
    val productNumber: Int?,
    @JsonKey("hasInspirationalBuild")
    val hasInspirationalBuild: Boolean?,
    @JsonKey("hubCampaign")
    val hubCampaignResponse: HubCampaignResponse?,
    @JsonKey("user")
    val user: UserResponse?,
    @JsonKey("feedItemType")
    val feedItemType: String?,
    @JsonKey("type")
    val type: String?,
    @JsonKey("contentItems")
    val injectionListItems: List<InjectionItemResponse>?,
    @JsonKey("mugShot")
    val mugShot: String?,
    @JsonKey("fullBody")
    val fullBody: String?,
    @JsonKey("target")
    val feedCallToActionTarget: FeedCallToActionTarget?,
    @JsonKey("content")
    val feedCallToActionContent: FeedCallToActionContent?,
    @JsonKey("intermediateStep")
    val feedCallToActionIntermediateStep: FeedIntermediateStep?,
    @JsonKey("culture")
    val culture: String?,
)
