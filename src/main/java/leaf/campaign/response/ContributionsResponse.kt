package leaf.campaign.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * A null pager means no next page; null data yields an empty list.
 */
data class ContributionsResponse(
    @b_2("Data") val data: List<ContributionsDataResponse>?,
    @b_2("Pager") val pager: ContributionsPagerResponse?
)
