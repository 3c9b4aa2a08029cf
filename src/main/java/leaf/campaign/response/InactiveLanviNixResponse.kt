package leaf.campaign.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds a list under Data, unlike the single active challenge response.
 */
data class InactiveLanviNixResponse(
    @b_2("Data") val data: List<InActiveLanviNixDataResponse>?
)
