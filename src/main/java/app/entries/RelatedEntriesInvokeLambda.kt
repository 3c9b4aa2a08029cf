package app.entries

import feed3.ChallengeEntriesPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import social.EntriesModel
import related.RelatedItem

internal class RelatedEntriesInvokeLambda(
    private val useCase: GetRelatedEntriesUseCase,
    private val ids: List<String>,
    private val limit: Int
) {
    fun invoke(): Flow<EntriesModel> {
        return flow {
            // Only the fetch is moved to the IO dispatcher; emissions stay on the collector's
            // context.
            val entryPage = withContext(Dispatchers.IO) { useCase.cacheSource.fetch(ids, limit) }
            val mentionedUsersList = useCase.toRelatedUIModels(entryPage) ?: return@flow
            // A null from either step ends the flow with no emission.
            val list = useCase.filterDeleted(mentionedUsersList) ?: return@flow
            // Emits again on every report change and completes only when the report stream does.
            useCase.reportRepository.flow().collect(FilterReportedCollector(CountedEntriesCollector(this, entryPage), useCase, list))
        }
    }

    internal class CountedEntriesCollector(
        private val collector: FlowCollector<EntriesModel>,
        private val entryPage: ChallengeEntriesPage
    ) : FlowCollector<List<RelatedItem>> {
        override suspend fun emit(value: List<RelatedItem>) {
            // A missing count becomes 0.
            collector.emit(EntriesModel(value, null, entryPage.count() ?: 0))
        }
    }
}
