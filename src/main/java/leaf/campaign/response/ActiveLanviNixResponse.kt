package leaf.campaign.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds one challenge under Data, while the inactive response holds a list.
 */
data class ActiveLanviNixResponse(
    @b_2("Data") val data: ActiveLanviNixDataResponse?
)
