/*
 * Records one item through the deleted-item DAO on the IO dispatcher when invoked, storing its
 * UUID as a string and the current wall-clock time in milliseconds.
 */
package app.local

import app.cart.Item

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddDeletedItemContinuation(
    private val itemId: UUID,
    private val localSource: DeletedLocalSource
) {
    suspend fun invoke() {
        withContext(Dispatchers.IO) {

        localSource.deletedDao.add(
            Item(
                timestamp = System.currentTimeMillis(),
                itemId = itemId.toString()
            )
        )
        }
    }
}
