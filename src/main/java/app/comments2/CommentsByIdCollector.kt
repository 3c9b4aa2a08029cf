/*
 * Forwards to the wrapped collector only the response stored under one id from each emitted map;
 * maps lacking that id emit nothing.
 */
package app.comments2

import app.comments3.ValidCommentsListResponse
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

class CommentsByIdCollector(
    private val collector: FlowCollector<ValidCommentsListResponse>,
    private val id: UUID,
) : FlowCollector<Map<UUID, ValidCommentsListResponse>> {
    override suspend fun emit(value: Map<UUID, ValidCommentsListResponse>) {
        value[id]?.let {
            collector.emit(it)
        }
    }
}
