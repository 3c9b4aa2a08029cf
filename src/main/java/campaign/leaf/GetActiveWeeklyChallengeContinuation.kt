/*
 * Fetches the current weekly challenge for the configured market and unwraps the Retrofit
 * response.
 */
package campaign.leaf

import app.context.unwrapResponse

suspend fun LeafCampaignRemoteSource.getActiveWeeklyChallenge() =
    (
        api.getWeeklyChallenge(appConfiguration.getMarket())
    ).unwrapResponse()
