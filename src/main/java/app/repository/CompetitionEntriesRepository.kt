package app.repository

import app.remote.entries.CompetitionEntriesRemoteSource
import app.remote.entries.CompetitionEntryLookupCoroutine
import feed3.CompetitionEntryCollection
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class CompetitionEntriesRepository(
	internal val remoteSource: CompetitionEntriesRemoteSource,
) {
	val entries = MutableStateFlow<Map<UUID, CompetitionEntryCollection>>(emptyMap())

	/** Fetches a page of the competition's entries, then follows its collection in the shared state. */
	suspend fun getCompetitionEntriesFlow(competitionId: UUID, pageSize: Int): Flow<CompetitionEntryCollection> =
		coroutineScope { CompetitionEntriesFlow(this, this@CompetitionEntriesRepository, competitionId, pageSize)() }

	/**
	 * Fetch the next page of competition entries and add them to the stored collection of the competition.
	 *
	 * @param competitionId competition id.
	 * @param pageToken token of the page to fetch.
	 */
	suspend fun getMoreCompetitionEntries(
		competitionId: UUID,
		pageToken: String
	) {
		// Works on a copy and publishes a new map, so StateFlow collectors see the change.
		val entries = entries.value.toMutableMap()
		// A competition with no loaded collection is not fetched. The unchanged copy is written
		// back.
		val oldCollection = entries[competitionId] ?: run {
			this.entries.value = entries
			return
		}
		val nextCollection = withContext(Dispatchers.IO) {
			CompetitionEntryLookupCoroutine(
				remoteSource = remoteSource,
				entryId = pageToken,
			)()
		}
		// The new page goes after the older items: old [a, b] plus new [c] gives [a, b, c].
		val resultItems = oldCollection.entries.orEmpty() + nextCollection.entries.orEmpty()
		// total comes from the first collection, and the page token comes from the new page.
		val nextCompetitionEntryCollection = CompetitionEntryCollection(
			pageSize = oldCollection.pageSize,
			nextPage = nextCollection.nextPage,
			entries = resultItems
		)
		this.entries.update { it + (competitionId to nextCompetitionEntryCollection) }
	}
}
