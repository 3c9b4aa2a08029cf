/*
 * Wraps a flow of friend lists so that each list is passed on without duplicate ids. Every
 * upstream emission yields exactly one downstream list, which may be empty.
 */
package app.repository

import friends.Friend
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctByIdFlow(
    private val upstream: Flow<List<Friend>>
) : Flow<List<Friend>> {
    override suspend fun collect(collector: FlowCollector<List<Friend>>) {
        upstream.collect(DistinctByIdCollector(collector))
    }

    private class DistinctByIdCollector(
        private val collector: FlowCollector<List<Friend>>
    ) : FlowCollector<List<Friend>> {
        override suspend fun emit(value: List<Friend>) {
            // The set is created fresh for each emission, so duplicates are removed only within
            // one list, never across lists.
            val seenIds = HashSet<String>()
            val uniqueSongs = mutableListOf<Friend>()
            for (item in value) {
                // Keeps the first item per id in original order, so [a, b, a'] becomes
                // [a, b].
                if (seenIds.add(item.id.toString())) {
                    uniqueSongs.add(item)
                }
            }
            collector.emit(uniqueSongs)
        }
    }
}
