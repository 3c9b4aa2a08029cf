/*
 * Adds a set to the inventory through the remote source on the IO dispatcher, then marks that set
 * as selected in the repository.
 */
package app.repository

import app.remote.SetsAddToInventoryContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AddSetToInventorySuspendLambda(
    private val repository: SetDetailRepository,
    private val setId: String
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            SetsAddToInventoryContinuation(repository.setsRemoteSource, setId).invoke()
        }

        // Reached only if the remote call did not throw, so a failed add leaves the selection
        // unchanged.
        repository.setSelection(setId, true)
    }
}
