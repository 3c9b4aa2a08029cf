/*
 * Gson model of one related item as received. Every field is nullable, so Gson leaves absent keys
 * as null, and toItemModel decides which ones are required.
 */
package feed3

import app.data.model.UserResponse
import feed.HubCampaignResponse
import com.google.gson.annotations.SerializedName
import java.util.UUID
import social.SocialResponse

/**
 * The JSON key "hubCampaign" is bound to hubCampaignResponse. type holds the raw string that
 * toItemModel both normalizes and inspects directly.
 */
data class RelatedResponse(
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
    @SerializedName("type")
    val type: String?,
    @SerializedName("social")
    val social: SocialResponse?,
    @SerializedName("theme")
    val theme: ThemeResponse?,
    @SerializedName("systemTags")
    val systemTags: List<String>?,
    @SerializedName("user")
    val user: UserResponse?,
    @SerializedName("hubCampaign")
    val hubCampaignResponse: HubCampaignResponse?,
    @SerializedName("culture")
    val culture: String?
)
