package feed

import app.data.model.UserResponse
import com.google.gson.annotations.SerializedName as b_2
import feed3.ThemeResponse
import java.util.UUID

/**
 * Every field is nullable, so a response with any key absent still maps and callers must
 * null-check each value.
 */
data class InjectionItemResponse(
    @b_2("id") val id: UUID?,
    @b_2("title") val title: String?,
    @b_2("image") val image: String?,
    @b_2("images") val images: List<String>?,
    @b_2("theme") val theme: ThemeResponse?,
    @b_2("hubCampaign") val hubCampaignResponse: HubCampaignResponse?,
    @b_2("user") val user: UserResponse?,
    @b_2("type") val type: String?,
    @b_2("systemTags") val systemTags: List<String>?
)
