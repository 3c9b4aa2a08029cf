/*
 * Removes a set from the inventory on the IO dispatcher, then marks it unregistered in the
 * repository's selections; a removal that throws skips the update.
 */
package app.repository

import app.remote.removeSetFromInventory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SetRemovalWork(private val repository: SetRepository, private val setId: String) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { repository.setsRemoteSource.removeSetFromInventory(setId) }
        repository.setSelection(setId, false)
    }
}
