/*
 * Maps a flow of nullable friend counts to their friends field, with one downstream emission per
 * upstream value.
 */
package app.repository

import app.social.model.FriendCounts
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ItemCountFlow(
    private val upstream: Flow<FriendCounts?>
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(ItemCountCollector(collector))
    }

    private class ItemCountCollector(
        private val collector: FlowCollector<Int?>
    ) : FlowCollector<FriendCounts?> {
        override suspend fun emit(value: FriendCounts?) {
            // A null FriendCounts becomes a null count, not zero.
            collector.emit(value?.friends)
        }
    }
}
