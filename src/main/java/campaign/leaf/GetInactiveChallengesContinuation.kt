package campaign.leaf

import app.context.AppUtils

/**
 * Past challenges are requested only for the currently configured market.
 */
suspend fun getInactiveChallenges(
    source: LeafCampaignRemoteSource
) = AppUtils.unwrapResponse(
    source.api.getPastChallenges(source.appConfiguration.getMarket())
)
