/*
 * Removes a set from the inventory through the sets API on the IO dispatcher.
 */
package app.remote

import app.context.requireSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SetsRemoteSource.removeSetFromInventory(setId: String) {
    withContext(Dispatchers.IO) {
        // requireSuccess decides what happens when the call fails.
        service.removeSetFromInventory(setId).requireSuccess()
    }
}
