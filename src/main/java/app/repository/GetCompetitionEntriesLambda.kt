/*
 * Fetches one page of a competition's entries and stores it in the shared entries state, keyed by
 * competition id.
 */
package app.repository

import app.remote.entries.CompetitionEntriesFetchCoroutine
import java.util.UUID
import kotlinx.coroutines.flow.update

internal class GetCompetitionEntriesLambda(
    private val repository: CompetitionEntriesRepository,
    private val competitionId: UUID,
    private val page: Int
) {
    suspend operator fun invoke() = repository.getEntries(competitionId, page)
}

private suspend fun CompetitionEntriesRepository.getEntries(challengeId: UUID, page: Int) {
    val newValue = CompetitionEntriesFetchCoroutine(remoteSource, challengeId, page)()
    // update retries its lambda if the state changed meanwhile, so the copy always starts from the
    // latest map.
    entries.update { current ->
        val newMap = current.toMutableMap() // Create a mutable copy
        newMap[challengeId] = newValue // Add or update value
        newMap // Immutably replace map in MutableStateFlow
    }
}
