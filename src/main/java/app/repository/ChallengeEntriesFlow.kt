/*
 * Narrows a shared state flow of pages keyed by challenge-id lists to the page stored under one
 * list.
 */
package app.repository

import feed3.ChallengeEntriesPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ChallengeEntriesFlow(
    private val containerFlow: MutableStateFlow<Map<List<String>, ChallengeEntriesPage>>,
    private val challengeIds: List<String>
) : Flow<ChallengeEntriesPage> {

    override suspend fun collect(collector: FlowCollector<ChallengeEntriesPage>) {
        containerFlow.collect { challengeMap ->
            challengeMap[challengeIds]?.let {
                collector.emit(it)
            }
        }
    }
}
