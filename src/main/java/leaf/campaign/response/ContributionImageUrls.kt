package leaf.campaign.response

import app.data.theme.ImageResponse as DeletedLocalSource
import com.google.gson.annotations.SerializedName

/**
 * Only the Large image is mapped, typed as DeletedLocalSource.
 */
data class ContributionImageUrls(@SerializedName("Large") val image: DeletedLocalSource?)
