/*
 * Adapts a flow of id-keyed response maps into a flow of one id's responses by collecting the
 * source through a new CommentsByIdCollector on each collect call.
 */
package app.comments2

import app.comments3.ValidCommentsListResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

class CommentsByIdFlow(
    private val flow: Flow<Map<UUID, ValidCommentsListResponse>>,
    private val id: UUID,
) : Flow<ValidCommentsListResponse> {
    override suspend fun collect(collector: FlowCollector<ValidCommentsListResponse>) {
        flow.collect(
            CommentsByIdCollector(
                collector = collector,
                id = id,
            ),
        )
    }
}
