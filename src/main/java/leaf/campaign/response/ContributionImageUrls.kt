package leaf.campaign.response

import app.data.theme.ImageResponse as DeletedLocalSource
import com.google.gson.annotations.SerializedName as b_2

/**
 * Only the Large image is mapped, typed as DeletedLocalSource.
 */
data class ContributionImageUrls(@b_2("Large") val image: DeletedLocalSource?)
