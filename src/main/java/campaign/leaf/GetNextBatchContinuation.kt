package campaign.leaf

import android.net.Uri
import app.context.AppUtils

/**
 * The Uri is converted to its string form and requested unchanged.
 */
suspend fun getNextBatch(
    source: LeafCampaignRemoteSource,
    nextBatchUrl: Uri
) = AppUtils.unwrapResponse(source.api.getNextBatch(nextBatchUrl.toString()))
