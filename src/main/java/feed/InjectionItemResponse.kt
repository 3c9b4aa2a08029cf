/*
 * Describes an injected feed item as Gson reads it from JSON.
 */
package feed

import app.data.model.UserResponse
import com.google.gson.annotations.SerializedName
import feed3.ThemeResponse
import java.util.UUID

/**
 * Every property is nullable, so a missing JSON key leaves it null. The JSON key hubCampaign maps
 * to the property hubCampaignResponse.
 */
data class InjectionItemResponse(
    @SerializedName("id") val id: UUID?,
    @SerializedName("title") val title: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("images") val images: List<String>?,
    @SerializedName("theme") val theme: ThemeResponse?,
    @SerializedName("hubCampaign") val hubCampaignResponse: HubCampaignResponse?,
    @SerializedName("user") val user: UserResponse?,
    @SerializedName("type") val type: String?,
    @SerializedName("systemTags") val systemTags: List<String>?
)
