/*
 * Fetches the next page for a challenge-id list with the given cursor and appends it to the page
 * already held in the repository's shared state.
 */
package app.repository

import feed3.ChallengeEntriesPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class GetMoreChallengeEntriesSuspendLambda(
    private val repository: ChallengeEntriesRepository,
    private val challengeIds: List<String>,
    private val cursor: String
) {

    suspend operator fun invoke() {
        repository.entriesFlow.let { flow ->
            flow.value.toMutableMap().let { map ->
                map[challengeIds].let {
                    // No stored page means nothing to extend: no fetch, and the equal copy is
                    // written back.
                    if (it == null) {
                        flow.value = map
                        return
                    } else {
                        // Merged page keeps the old pageSize, the response's nextPage, old entries
                        // first; update applies it to the latest map.
                        withContext(Dispatchers.IO) {
                            repository.remoteSource.fetchChallengeEntries(cursor)
                        }.let { response ->
                            (it.entries.orEmpty() + response.entries.orEmpty())
                                .let { entries ->
                                    ChallengeEntriesPage(it.pageSize, response.nextPage, entries)
                                }.let { page ->
                                    flow.update { current -> current + (challengeIds to page) }
                                }
                        }
                    }
                }
            }
        }
    }
}
