/*
 * Gson model for one element of the Data list in ContributionsResponse, where every field,
 * including both lists, is nullable.
 */
package leaf.campaign.response

import com.google.gson.annotations.SerializedName

/**
 * The UserData key fills author, and each Images entry carries at most the Large image.
 */
data class ContributionsDataResponse(
    @SerializedName("Id") val id: String?,
    @SerializedName("Title") val title: String?,
    @SerializedName("Description") val description: String?,
    @SerializedName("Images") val images: List<ContributionImageResponse>?,
    @SerializedName("UserData") val author: AuthorDataResponse?,
    @SerializedName("SystemTags") val systemTags: List<String>?,
    @SerializedName("Culture") val culture: String?
)
