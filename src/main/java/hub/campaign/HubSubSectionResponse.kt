/*
 * Gson model for one campaign subsection; every field is nullable, so a missing JSON key leaves
 * that field null.
 */
package hub.campaign

import com.google.gson.annotations.SerializedName
import feed.FeedItemResponse

data class HubSubSectionResponse(
    @SerializedName("sectionTag")
    val sectionTag: String?,
    @SerializedName("displayTitle")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("isDisabled")
    val isDisabled: Boolean?,
    @SerializedName("headerImage")
    val headerImage: String?,
    @SerializedName("headerVideo")
    val video: String?,
    @SerializedName("thumbnail")
    val thumbnail: HubThumbnailResponse?,
    @SerializedName("referencedItems")
    val referencedItems: List<FeedItemResponse>?
)
