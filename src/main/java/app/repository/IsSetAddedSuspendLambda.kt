/*
 * Maps each emission of the repository's selections map to a boolean telling whether the given set
 * id is marked added.
 */
package app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IsSetAddedSuspendLambda(
    private val repository: SetDetailRepository,
    private val setId: String
) {
    /**
     * Only builds the flow; the selections flow is not collected until the caller collects the
     * result.
     */
    suspend operator fun invoke(): Flow<Boolean> {
        return IsSetAddedFlow(repository.selections, setId)
    }

    private class IsSetAddedFlow(
        private val upstream: Flow<Map<String, Boolean>>,
        private val setId: String
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(IsSetAddedMapCollector(collector, setId))
        }

        private class IsSetAddedMapCollector(
            private val collector: FlowCollector<Boolean>,
            private val setId: String
        ) : FlowCollector<Map<String, Boolean>> {
            override suspend fun emit(value: Map<String, Boolean>) {
                // An id missing from the map counts as not added, so {"a": true} gives false for
                // "b".
                collector.emit(value[setId] ?: false)
            }
        }
    }
}
