/*
 * Starts a background load of challenge entries into the repository's shared state and returns a
 * flow reporting the page for the requested ids.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import feed3.ChallengeEntriesPage

class GetChallengeEntriesFlowSuspendLambda(
    private val coroutineScope: CoroutineScope,
    private val repository: ChallengeEntriesRepository,
    private val challengeIds: List<String>,
    private val pageSize: Int
) {

    operator fun invoke(): Flow<ChallengeEntriesPage> {
        // invoke returns at once, without waiting for this load.
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                repository.getChallengeEntries(
                    challengeIds,
                    pageSize
                )
            }
        }
        // Emits only once a page exists under these ids.
        return ChallengeEntriesFlow(
            repository.entriesFlow,
            challengeIds
        )
    }
}
