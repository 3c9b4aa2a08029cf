package leaf.campaign.response

import app.data.theme.ImageResponse
import com.google.gson.annotations.SerializedName

/**
 * Only the Large image is mapped, typed as ImageResponse.
 */
data class ContributionImageUrls(@SerializedName("Large") val image: ImageResponse?)
