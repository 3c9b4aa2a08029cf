/*
 * Gson model for one page of contributions: the Data list plus its Pager metadata.
 */
package leaf.campaign.response

import com.google.gson.annotations.SerializedName

data class ContributionsResponse(
    @SerializedName("Data") val data: List<ContributionsDataResponse>?,
    @SerializedName("Pager") val pager: ContributionsPagerResponse?
)
