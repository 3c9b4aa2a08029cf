package feed

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The hub campaign section an item belongs to. Every field is nullable; Utils.toDataModel turns it
 * into a SectionModel (groupId, sectionTag, hubLink) and rejects it when any field is missing.
 */
data class HubCampaignResponse(
    @JsonKey("groupId") val id: String? = null,
    @JsonKey("sectionTag") val title: String? = null,
    @JsonKey("hubLink") val subtitle: String? = null
)
