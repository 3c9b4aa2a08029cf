/*
 * Fetches contributions for a challenge whose id is sent as "<uuid>_<market>", then unwraps the
 * response.
 */
package campaign.leaf

import app.context.unwrapResponse
import java.util.UUID

suspend fun LeafCampaignRemoteSource.getChallengeContributions(
    challengeUuid: UUID
) = (api.getChallengeContributions(
    challengeUuid.toString() + "_" + appConfiguration.getMarket()
)).unwrapResponse()
