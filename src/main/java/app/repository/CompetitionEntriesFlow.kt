/*
 * Starts loading one page of a competition's entries in the background. It returns a flow of that
 * competition's collection, taken from the repository's shared map of collections keyed by
 * competition id.
 */
package app.repository

import feed3.CompetitionEntryCollection
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CompetitionEntriesFlow(
	private val scope: CoroutineScope,
	private val repository: CompetitionEntriesRepository,
	private val competitionId: UUID,
	private val page: Int
) {

	class CompetitionEntriesFlowWrapper(
		private val source: Flow<Map<UUID, CompetitionEntryCollection>>,
		private val competitionId: UUID
	) : Flow<CompetitionEntryCollection> {
		override suspend fun collect(collector: FlowCollector<CompetitionEntryCollection>) {
			return source.collect(FilteringCollector(collector, competitionId))
		}

		class FilteringCollector(
			private val downstream: FlowCollector<CompetitionEntryCollection>,
			private val competitionId: UUID
		) : FlowCollector<Map<UUID, CompetitionEntryCollection>> {

			override suspend fun emit(value: Map<UUID, CompetitionEntryCollection>) {
				// Maps that lack this id emit nothing: for id B, {A: x} is skipped, while {A: x,
				// B: y} emits y.
				value[competitionId]?.let {
					downstream.emit(it)
				}
			}
		}
	}

	operator fun invoke(): CompetitionEntriesFlowWrapper {
		// The load is launched rather than awaited, so the flow is returned before the page load
		// finishes.
		scope.launch {
			withContext(Dispatchers.IO) {
				GetCompetitionEntriesLambda(repository, competitionId, page)()
			}
		}

		return CompetitionEntriesFlowWrapper(repository.entries, competitionId)
	}
}
