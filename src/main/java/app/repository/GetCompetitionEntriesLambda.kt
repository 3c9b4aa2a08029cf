package app.repository

import java.util.UUID

/**
 * The fetched page replaces that challenge's stored entries; earlier pages are not kept.
 */
private suspend fun CompetitionEntriesRepository.getEntries(challengeId: UUID, page: Int) {
    val newMap = entries.value.toMutableMap() // Create a mutable copy
    val newValue = getEntriesUseCase.invoke(challengeId, page)
    newMap[challengeId] = newValue // Add or update value
    entries.value = newMap // Immutably replace map in MutableStateFlow
}
