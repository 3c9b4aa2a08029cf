/*
 * Shared mutable state for the campaign coroutines: the challenge cache, the remote source, the
 * paging cursor, the contribution flow and the fetch throttle. execute clears the cache, the
 * contributions and the throttle, but it leaves nextPageUri as it is.
 */
package leaf.campaign.response

import android.net.Uri
import app.auth2.ActionRunner
import app.tracking.DataInvalidator
import campaign.leaf.ChallengeList
import campaign.leaf.LeafCampaignRemoteSource
import kotlinx.coroutines.flow.MutableStateFlow

class LeafCampaignState(
    val cache: ChallengeList,
    val remoteSource: LeafCampaignRemoteSource
) : ActionRunner {

    var nextPageUri: Uri? = null
    val contributions = MutableStateFlow<List<LeafContribution>>(emptyList())
    var lastFetchTime = 0L

    override suspend fun execute(invalidation: DataInvalidator.RepositoryInvalidation?) {
        // Zeroing both timestamps lets the next GetLeafChallengesCoroutine call pass its age and
        // throttle checks.
        lastFetchTime = 0L

        cache.apply {
            items = emptyList()
            lastUpdated = 0L
        }
        contributions.value = emptyList()
    }
}
