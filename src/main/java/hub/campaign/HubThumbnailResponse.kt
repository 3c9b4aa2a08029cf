/*
 * Gson model of a thumbnail's unselected, selected and disabled image strings, each possibly null.
 */
package hub.campaign

import com.google.gson.annotations.SerializedName

data class HubThumbnailResponse(
    @SerializedName("unselected")
    val unselected: String?,
    @SerializedName("selected")
    val selected: String?,
    @SerializedName("disabled")
    val disabled: String?
)
