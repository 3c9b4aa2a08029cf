package feed

import com.google.gson.annotations.SerializedName

/**
 * The hub campaign section an item belongs to. Every field is nullable; Utils.toDataModel turns it
 * into a SectionModel (groupId, sectionTag, hubLink) and rejects it when any field is missing.
 */
data class HubCampaignResponse(
    @SerializedName("groupId") val id: String? = null,
    @SerializedName("sectionTag") val title: String? = null,
    @SerializedName("hubLink") val subtitle: String? = null
)
