package campaign.leaf

import app.context.AppUtils
import java.util.UUID

/**
 * The request id is the challenge UUID string, an underscore, then the market.
 */
suspend fun getChallengeContributions(
    source: LeafCampaignRemoteSource,
    challengeUuid: UUID
) = AppUtils.unwrapResponse(source.api.getChallengeContributions(
    challengeUuid.toString() + "_" + source.appConfiguration.getMarket()
))
