package app.repository

import app.remote.entries.CompetitionEntriesFetchCoroutine
import java.util.UUID

internal class GetCompetitionEntriesLambda(
    private val repository: CompetitionEntriesRepository,
    private val competitionId: UUID,
    private val page: Int
) {
    suspend operator fun invoke() = repository.getEntries(competitionId, page)
}

/**
 * The fetched page replaces that challenge's stored entries; earlier pages are not kept.
 */
private suspend fun CompetitionEntriesRepository.getEntries(challengeId: UUID, page: Int) {
    val newMap = entries.value.toMutableMap() // Create a mutable copy
    val newValue = CompetitionEntriesFetchCoroutine(remoteSource, challengeId, page)()
    newMap[challengeId] = newValue // Add or update value
    entries.value = newMap // Immutably replace map in MutableStateFlow
}
