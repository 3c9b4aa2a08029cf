package campaign.leaf

import app.context.AppUtils
import java.util.UUID

/**
 * Passes a one-element market list and false to the entries repository.
 */
suspend fun getLeafWeeklyContributionAlbumChallengeId(
    source: LeafCampaignRemoteSource,
    userUuid: UUID
) = AppUtils.unwrapResponse(
    source.repository.getWeeklyAlbumChallengeId(
        userUuid,
        listOf(source.appConfiguration.getMarket()),
        false
    )
)
