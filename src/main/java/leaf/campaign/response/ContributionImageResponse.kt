package leaf.campaign.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only the URL set is kept, and it may be null.
 */
data class ContributionImageResponse(@b_2("ImageUrls") val imageUrls: ContributionImageUrls?)
