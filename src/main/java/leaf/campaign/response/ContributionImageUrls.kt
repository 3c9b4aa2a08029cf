package leaf.campaign.response

import feed3.DeletedLocalSource
import fd.b_2

/**
 * Only the Large image is mapped, typed as DeletedLocalSource.
 */
data class ContributionImageUrls(@b_2("Large") val image: DeletedLocalSource?)
