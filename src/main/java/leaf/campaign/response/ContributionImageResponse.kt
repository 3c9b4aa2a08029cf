/*
 * Gson model for one Images entry, wrapping its ImageUrls object.
 */
package leaf.campaign.response

import com.google.gson.annotations.SerializedName

data class ContributionImageResponse(@SerializedName("ImageUrls") val imageUrls: ContributionImageUrls?)
