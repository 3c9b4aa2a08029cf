/*
 * Gson-mapped card payload: each field is read from the JSON key named in its SerializedName
 * annotation. Every field is nullable with a null default, so a missing or null key leaves the
 * property null instead of failing. The @field target places the annotation on the backing field,
 * which is where Gson reads it.
 */
package app.cards

import feed.HubCampaignResponse
import feed3.CardGroup
import feed3.ThemeResponse
import app.data.model.LinkData
import app.data.model.UserResponse
import com.google.gson.annotations.SerializedName
import java.util.UUID
import social.SocialResponse

class CardDto {
    @field:SerializedName("id") val id: UUID? = null
    @field:SerializedName("title") val title: String? = null
    @field:SerializedName("description") val description: String? = null
    @field:SerializedName("image") val image: String? = null
    @field:SerializedName("additionalImages") val additionalImages: List<String>? = null
    @field:SerializedName("groups") val groups: List<CardGroup>? = null
    @field:SerializedName("social") val social: SocialResponse? = null
    @field:SerializedName("theme") val theme: ThemeResponse? = null
    @field:SerializedName("hubCampaign") val hubCampaign: HubCampaignResponse? = null
    @field:SerializedName("user") val user: UserResponse? = null
    @field:SerializedName("linkData") val linkData: LinkData? = null
}
