/*
 * Describes one feed entry as Gson reads it from JSON, with each property bound to the key named
 * in its SerializedName annotation.
 */
package feed

import app.destination.FeedCallToActionContent
import app.destination.FeedCallToActionTarget
import app.destination.FeedIntermediateStep
import com.google.gson.annotations.SerializedName
import app.data.model.UserResponse
import social.SocialResponse
import feed3.ThemeResponse
import java.util.UUID

/**
 * Every property is nullable, so a key missing from the JSON leaves its property null. Several
 * Kotlin names differ from their keys: hubCampaignResponse reads hubCampaign, injectionListItems
 * reads contentItems, and the three feedCallToAction properties read target, content and
 * intermediateStep. Renaming a property therefore leaves the wire format unchanged, but editing an
 * annotation changes it.
 */
data class FeedItemResponse(
    @SerializedName("id")
    val id: UUID?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("images")
    val images: List<String>?,
    @SerializedName("social")
    val social: SocialResponse?,
    @SerializedName("systemTags")
    val systemTags: List<String>?,
    @SerializedName("theme")
    val theme: ThemeResponse?,
    @SerializedName("productNumber")
    val productNumber: Int?,
    @SerializedName("hasInspirationalBuild")
    val hasInspirationalBuild: Boolean?,
    @SerializedName("hubCampaign")
    val hubCampaignResponse: HubCampaignResponse?,
    @SerializedName("user")
    val user: UserResponse?,
    @SerializedName("feedItemType")
    val feedItemType: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("contentItems")
    val injectionListItems: List<InjectionItemResponse>?,
    @SerializedName("mugShot")
    val mugShot: String?,
    @SerializedName("fullBody")
    val fullBody: String?,
    @SerializedName("target")
    val feedCallToActionTarget: FeedCallToActionTarget?,
    @SerializedName("content")
    val feedCallToActionContent: FeedCallToActionContent?,
    @SerializedName("intermediateStep")
    val feedCallToActionIntermediateStep: FeedIntermediateStep?,
    @SerializedName("culture")
    val culture: String?,
)
