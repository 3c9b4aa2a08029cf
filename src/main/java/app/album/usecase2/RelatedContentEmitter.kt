package app.album.usecase2

import kotlinx.coroutines.flow.FlowCollector
import related.RelatedItem

/**
 * Intermediate [FlowCollector] that forwards each emitted list to [downstream].
 */
class RelatedContentEmitter(
    private val downstream: FlowCollector<List<RelatedItem>>
) : FlowCollector<List<RelatedItem>> {

    /**
     * Hands each list on unchanged and suspends until the downstream collector returns.
     */
    override suspend fun emit(value: List<RelatedItem>) {
        downstream.emit(value)
    }
}
