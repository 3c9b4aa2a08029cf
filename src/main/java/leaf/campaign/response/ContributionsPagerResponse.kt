/*
 * Gson model for the Pager block of ContributionsResponse, giving page counts and links to the
 * neighbouring pages.
 */
package leaf.campaign.response

import com.google.gson.annotations.SerializedName

data class ContributionsPagerResponse(
    @SerializedName("TotalPages") val totalPages: Int?,
    @SerializedName("TotalPosts") val totalPosts: Int?,
    @SerializedName("Page") val page: Int?,
    @SerializedName("PageSize") val pageSize: Int?,
    @SerializedName("NextPage") val nextPageUrl: String?,
    @SerializedName("PreviousPage") val previousPageUrl: String?
)
