/*
 * Extension on LeafCampaignState that fetches a challenge's contributions and saves the next-page
 * link in nextPageUri. It converts each item through Utils.toContributionModel and publishes the
 * result on the contributions state flow.
 */
package leaf.campaign.response

import android.net.Uri
import app.errors.PlainIoException
import app.pipeline.Utils
import campaign.leaf.getChallengeContributions
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow

suspend fun LeafCampaignState.getLanviNixContributions(challengeId: UUID): Flow<List<LeafContribution>
> {
    val response = remoteSource.getChallengeContributions(challengeId)

    // This is null when the pager or its NextPage is absent.
    nextPageUri = response.pager?.nextPageUrl?.let(Uri::parse)

    // Contributions that cannot be converted are skipped.
    val data: List<LeafContribution> = response.data?.mapNotNull(
            { rsp ->
                try {
                    Utils.toContributionModel(rsp)
                }
                catch(e: PlainIoException) {
                    null
                }
            }
        ) ?: emptyList()

    // This replaces the previous value, so a missing Data list empties the flow.
    contributions.value = data
    return contributions.asStateFlow()
}
