package leaf.campaign.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * The author is read from the UserData key; images and systemTags may be null, not just empty.
 */
data class ContributionsDataResponse(
    @b_2("Id") val id: String?,
    @b_2("Title") val title: String?,
    @b_2("Description") val description: String?,
    @b_2("Images") val images: List<ContributionImageResponse>?,
    @b_2("UserData") val author: AuthorDataResponse?,
    @b_2("SystemTags") val systemTags: List<String>?,
    @b_2("Culture") val culture: String?
)
