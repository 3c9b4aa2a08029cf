package leaf.campaign.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Page links stay raw strings; only nextPageUrl is later parsed into a Uri.
 */
data class ContributionsPagerResponse(
    @b_2("TotalPages") val totalPages: Int?,
    @b_2("TotalPosts") val totalPosts: Int?,
    @b_2("Page") val page: Int?,
    @b_2("PageSize") val pageSize: Int?,
    @b_2("NextPage") val nextPageUrl: String?,
    @b_2("PreviousPage") val previousPageUrl: String?
)
