/*
 * Fetches entries for ids, then stores them in entriesState under that exact id list as key.
 */
package app.repository

import kotlinx.coroutines.flow.update

suspend fun ChallengeEntriesRepository.getChallengeEntries(ids: List<String>, limit: Int) {
    val data = remoteSource.getChallengeEntries(ids, limit)
    entriesState.update { current ->
        val state = current.toMutableMap()
        state[ids] = data
        state
    }
}
