/*
 * Reads one store snapshot on the IO dispatcher, splits it by age and returns the parseable ids of
 * recent entries.
 */
package app.local

import app.cart.Item
import app.cart.ItemStore
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class DeletedLocalSource(val deletedDao: ItemStore) {

    private val items = DeletedIdsFlow(deletedDao.getAll())

    suspend fun getDeletedItems(): List<UUID> {
        return withContext(Dispatchers.IO) {
            // Only the first emitted list is used; a flow that ends without emitting makes this
            // call throw.
            val deleted = deletedDao.getAll().first()
            val timestamps = ArrayList<Item>()
            val active = ArrayList<Item>()
            // Entries at least two days old go back to the store; the others are returned as UUIDs
            deleted.forEach {
                // Age is truncated to whole days: 47 hours gives 1 and the entry stays recent,
                // while 48 hours gives 2.
                if (TimeUnit.DAYS.convert(System.currentTimeMillis() - it.timestamp, TimeUnit.MILLISECONDS) >= 2) {
                    timestamps.add(it)
                } else {
                    active.add(it)
                }
            }
            timestamps.forEach {
                deletedDao.add(it)
            }
            // Ids that are not valid UUID strings are skipped instead of failing the call.
            active.mapNotNull {
                try {
                    UUID.fromString(it.itemId)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
        }
    }
}
