/*
 * Fetches past challenges for the configured market and unwraps the Retrofit response.
 */
package campaign.leaf

import app.context.unwrapResponse

suspend fun LeafCampaignRemoteSource.getInactiveChallenges(
) = (
    api.getPastChallenges(appConfiguration.getMarket())
).unwrapResponse()
