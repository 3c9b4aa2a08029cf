/*
 * Gson wrapper holding a single, possibly null, ActiveLanviNixDataResponse under the Data key.
 */
package leaf.campaign.response

import com.google.gson.annotations.SerializedName

data class ActiveLanviNixResponse(
    @SerializedName("Data") val data: ActiveLanviNixDataResponse?
)
