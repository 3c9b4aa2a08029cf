/*
 * Appends the next page of contributions to the shared flow, following nextPageUri and advancing
 * it from the response's pager.
 */
package leaf.campaign.response

import android.net.Uri
import app.errors.PlainIoException
import app.pipeline.Utils
import campaign.leaf.getNextBatch

internal class LoadMoreContributionsCoroutine(
    private val state: LeafCampaignState
) {
    suspend operator fun invoke() {
        // The cursor is null once a pager has given no next URL, and then the call does nothing.
        val currentUri = state.nextPageUri ?: return

        val batch = state.remoteSource.getNextBatch(currentUri)
        state.nextPageUri = (batch.pager?.nextPageUrl?.let { Uri.parse(it) })

        val currentData = state.contributions.value
        state.contributions.value =
            currentData + (batch.data?.mapNotNull {
                try {
                    Utils.toContributionModel(it)
                } catch (e: PlainIoException) {
                    null
                }
            } ?: emptyList())
    }
}
