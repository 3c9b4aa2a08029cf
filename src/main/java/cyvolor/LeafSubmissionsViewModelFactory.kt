/*
 * Holds the screen's injected collaborators. The nested Args factory takes these together with the
 * challenge id and colour and creates the submissions view model. Each create call builds a new
 * view model from the same values.
 */
package cyvolor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.group.GroupColor
import app.reporting.ReportRepository
import leaf.campaign.response.LeafCampaignState
import welridex.LanviNixDependencies
import welridex.LoadMoreLanviNixContributionsUseCase
import java.util.UUID

/**
 * The injected dependencies of the leaf submissions screen; Args adds the challenge the fragment
 * was opened for and builds the view model.
 */
class LeafSubmissionsViewModelFactory(
    val dependencies: LanviNixDependencies,
    val loadMoreContributions: LoadMoreLanviNixContributionsUseCase,
    val reportRepository: ReportRepository,
    val leafCampaignRepository: LeafCampaignState,
) {

    /**
     * A ViewModelProvider.Factory built per screen, because the challenge id and group colour are
     * known only when the fragment opens.
     */
    class Args(
        private val challengeId: UUID,
        private val challengeGroupColor: GroupColor,
        private val dependencies: LanviNixDependencies,
        private val loadMoreContributions: LoadMoreLanviNixContributionsUseCase,
        private val reportRepository: ReportRepository,
        private val leafCampaignRepository: LeafCampaignState,
    ) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always builds a LeafSubmissionsViewModel. If the caller asks for
         * any other class, the unchecked cast fails with a ClassCastException at the caller.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            LeafSubmissionsViewModel(
                challengeId,
                challengeGroupColor,
                dependencies,
                loadMoreContributions,
                reportRepository,
                leafCampaignRepository
            ) as T
    }
}
