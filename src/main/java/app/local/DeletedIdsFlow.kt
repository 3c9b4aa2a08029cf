/*
 * Turns each emitted list of items into the list of their itemId values, keeping their order and
 * the number of emissions.
 */
package app.local

import app.cart.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeletedIdsFlow(private val source: Flow<List<Item>>) : Flow<List<String>> {

    class DeletedIdsCollector(private val collector: FlowCollector<List<String>>) : FlowCollector<List<Item>> {
        override suspend fun emit(value: List<Item>) {
            collector.emit(value.map { it.itemId })
        }
    }

    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // Each collect call collects source again through a new wrapping collector.
        source.collect( DeletedIdsCollector(collector) )
    }
}
