/*
 * Builds a flow of entry models for a list of ids, in the same way as the single-id lambda. The
 * difference is that the page comes from cacheSource through ChallengeEntriesFetchCoroutine, and
 * the items come from loadShareRequests. A null from either use-case step ends the flow without
 * emitting. Each report emission then goes through FilterReportedCollector into
 * CountedEntriesCollector.
 */
package app.entries

import app.remote.entries.ChallengeEntriesFetchCoroutine
import feed3.ChallengeEntriesPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import social.EntriesModel
import related.RelatedItem.RelatedAlbumItem as AlbumItem

internal class RelatedEntriesInvokeLambda(
    private val useCase: ReportSource,
    private val ids: List<String>,
    private val limit: Int
) {
    fun invoke(): Flow<EntriesModel> {
        return flow {
            val entryPage = withContext(Dispatchers.IO) { ChallengeEntriesFetchCoroutine(useCase.cacheSource, ids, limit)() }
            val mentionedUsersList = useCase.loadShareRequests(entryPage) ?: return@flow
            val list = useCase.excludeBlockedUsers(mentionedUsersList) ?: return@flow
            useCase.reportRepository.observeReports().collect(FilterReportedCollector(CountedEntriesCollector(this, entryPage), useCase, list))
        }
    }

    internal class CountedEntriesCollector(
        private val collector: FlowCollector<EntriesModel>,
        private val entryPage: ChallengeEntriesPage
    ) : FlowCollector<List<AlbumItem>> {
        override suspend fun emit(value: List<AlbumItem>) {
            // The wrapped list carries the fetched page's size, with null becoming 0.
            collector.emit(EntriesModel(value, null, entryPage.pageSize ?: 0))
        }
    }
}
