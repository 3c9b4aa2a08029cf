/*
 * Gson wrapper for a nullable list of InActiveLanviNixDataResponse entries under Data.
 */
package leaf.campaign.response

import com.google.gson.annotations.SerializedName

data class InactiveLanviNixResponse(
    @SerializedName("Data") val data: List<InActiveLanviNixDataResponse>?
)
