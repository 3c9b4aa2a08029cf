/*
 * Fetches the next page of entries on the IO dispatcher using the stored next-page key. It removes
 * the list's trailing placeholder during the request and restores it if the request fails with an
 * IOException.
 */
package app.challenge

import app.feed.model.FeedItem
import app.repository.GetMoreChallengeEntriesSuspendLambda
import app.repository.GetMoreCompetitionEntriesCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class LoadMoreDataContinuation(private val viewModel: EntriesViewModel) {

    suspend fun loadMoreData() {
        // Only IOException is caught, so any other failure propagates with the placeholder already
        // removed.
        try {
            // A null key means there is no further page, so the method returns before the list is
            // touched.
            val title = viewModel.currentTitle ?: return
            // Drop the trailing placeholder while the next page loads
            viewModel.entries.value = viewModel.entries.value?.minus(FeedItem.Placeholder)

            // Tags win over the competition id; with neither set, no request runs and the
            // placeholder stays removed.
            when {
                viewModel.systemTags != null -> {
                    withContext(Dispatchers.IO) {
                        GetMoreChallengeEntriesSuspendLambda(
                            viewModel.moreEntriesUseCase.challengeEntriesRepository,
                            viewModel.systemTags!!,
                            title
                        )()
                    }
                }

                viewModel.competitionId != null -> {
                    withContext(Dispatchers.IO) {
                        GetMoreCompetitionEntriesCoroutine(
                            viewModel.moreEntriesUseCase.competitionEntriesRepository,
                            viewModel.competitionId!!,
                            title
                        )()
                    }
                }
            }
        } catch (e: IOException) {
            // Put the placeholder back after a failed load
            viewModel.entries.value = viewModel.entries.value?.plus(FeedItem.Placeholder)
            e.message
        }
    }
}
