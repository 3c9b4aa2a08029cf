/*
 * Requests the next page of contributions from a full URL and unwraps the response.
 */
package campaign.leaf

import android.net.Uri
import app.context.unwrapResponse

suspend fun LeafCampaignRemoteSource.getNextBatch(
    nextBatchUrl: Uri
) = (api.getNextBatch(nextBatchUrl.toString())).unwrapResponse()
