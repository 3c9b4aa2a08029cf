package campaign.leaf

import app.context.AppUtils

/**
 * The market is read from configuration on every call, never cached here.
 */
suspend fun getActiveWeeklyChallenge(source: LeafCampaignRemoteSource) =
    AppUtils.unwrapResponse(
        source.api.getWeeklyChallenge(source.appConfiguration.getMarket())
    )
