package feed3

import app.data.model.UserResponse
import feed.HubCampaignResponse
import com.google.gson.annotations.SerializedName as b_2
import java.util.UUID
import social.SocialResponse

/**
 * Every field is nullable so partial payloads still deserialize. toItemModel decides which fields
 * each type requires and rejects the rest.
 */
data class RelatedResponse(
    @b_2("id")
    val id: UUID?,
    @b_2("title")
    val title: String?,
    @b_2("description")
    val description: String?,
    @b_2("image")
    val image: String?,
    @b_2("images")
    val images: List<String>?,
    @b_2("type")
    val type: String?,
    @b_2("social")
    val social: SocialResponse?,
    @b_2("theme")
    val theme: ThemeResponse?,
    @b_2("systemTags")
    val systemTags: List<String>?,
    @b_2("user")
    val user: UserResponse?,
    @b_2("hubCampaign")
    val hubCampaignResponse: HubCampaignResponse?,
    @b_2("culture")
    val culture: String?
)
