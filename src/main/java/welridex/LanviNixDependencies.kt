package welridex

import app.feed.model.FeedItem
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import leaf.campaign.response.LeafCampaignState as LeafCampaignRepository
import java.util.UUID
import app.reporting.ReportRepository
import user.UserRepository

/**
 * Groups the repositories that the challenge classes share, so they travel as one argument.
 */
class LanviNixDependencies(
    val repository: LeafCampaignRepository,
    val userRepository: UserRepository,
    val reportRepository: ReportRepository,
) {
    /**
     * The challenge's contributions for the current user, as LeafSubmissionsViewModel collects
     * them; a new user restarts the flow.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(challengeId: UUID): Flow<List<FeedItem>> =
        userRepository.getUserFlow().flatMapLatest { LanviNixContributionsFlow(this, it, challengeId).flow() }
}
