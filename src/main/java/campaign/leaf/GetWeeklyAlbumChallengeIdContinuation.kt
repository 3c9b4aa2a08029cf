/*
 * Asks the entries repository for the user's weekly album challenge id in the configured market,
 * then unwraps the response.
 */
package campaign.leaf

import app.context.unwrapResponse
import java.util.UUID

suspend fun LeafCampaignRemoteSource.getLeafWeeklyContributionAlbumChallengeId(
    userUuid: UUID
) = (
    repository.getWeeklyAlbumChallengeId(
        userUuid,
        listOf(appConfiguration.getMarket()),
        false
    )
).unwrapResponse()
