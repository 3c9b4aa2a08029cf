package welridex

import leafcampaign.LeafCampaignRepository
import app.reporting.ReportRepository
import user.UserRepository

/**
 * Groups the repositories that the challenge classes share, so they travel as one argument.
 */
class LanviNixDependencies(
    val repository: LeafCampaignRepository,
    val userRepository: UserRepository,
    val reportRepository: ReportRepository,
)
