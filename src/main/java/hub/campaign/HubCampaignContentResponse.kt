/*
 * Gson model that maps the JSON sections array to the campaign subsection list.
 */
package hub.campaign

import com.google.gson.annotations.SerializedName

data class HubCampaignContentResponse(
    @SerializedName("sections")
    val hubSubSections: List<HubSubSectionResponse>
)
