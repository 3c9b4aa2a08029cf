/*
 * Builds a flow of entry models related to one entry id. The page is fetched on the IO dispatcher,
 * turned into items by loadMediaRequests, then passed through excludeBlockedUsers. If either
 * use-case step returns null, the flow ends without emitting. Otherwise the report stream is
 * collected, and each report emission reaches FilterReportedCollector. That collector attaches the
 * pending report and drops reported items, then hands the list to CountedEntriesCollectorById.
 */
package app.entries

import app.remote.entries.CompetitionEntriesFetchCoroutine
import feed3.CompetitionEntryCollection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import social.EntriesModel
import related.RelatedItem.RelatedAlbumItem as AlbumItem
import java.util.UUID

internal class RelatedEntriesByIdLambda(
    private val useCase: ReportSource,
    private val entryId: UUID,
    private val limit: Int
) {
    fun invoke(): Flow<EntriesModel> {
        return flow {
            val entryPage = withContext(Dispatchers.IO) { CompetitionEntriesFetchCoroutine(useCase.mediaSource, entryId, limit)() }
            val mentionedUsersList = useCase.loadMediaRequests(entryPage) ?: return@flow
            val list = useCase.excludeBlockedUsers(mentionedUsersList) ?: return@flow
            // The flow keeps emitting for as long as observeReports keeps emitting.
            useCase.reportRepository.observeReports().collect(FilterReportedCollector(CountedEntriesCollectorById(this, entryPage), useCase, list))
        }
    }

    internal class CountedEntriesCollectorById(
        private val collector: FlowCollector<EntriesModel>,
        private val entryPage: CompetitionEntryCollection,
    ) : FlowCollector<List<AlbumItem>> {
        override suspend fun emit(value: List<AlbumItem>) {
            // A null page size is sent as 0.
            collector.emit(EntriesModel(value, null, entryPage.pageSize ?: 0))
        }
    }
}
