/*
 * SetRepository keeps a registration flag for each set number and runs add and delete calls on the
 * remote source. SetRepository2 keeps a list of sets in a state flow and appends later pages using
 * the link saved from the previous page.
 */
package app.repository

import app.remote.SetsAddToInventoryContinuation
import app.remote.SetsRemoteSource
import app.remote.getMoreSetsSuspend
import app.remote.getSets
import app.remote.toSetsPage
import android.net.Uri
import app.auth2.ActionRunner
import app.tracking.DataInvalidator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import sets.SetModel

class SetRepository(val setsRemoteSource: SetsRemoteSource) {
    val selections = MutableStateFlow(emptyMap<String, Boolean>())

    // Replaces the registration flag of the given set and keeps all other entries
    suspend fun setSelection(setNumber: String, isRegistered: Boolean) {
        // mapValues never adds keys, so a set not yet in the map stays absent: {A=true} after
        // setSelection(B, false) is still {A=true}.
        selections.value = selections.value.mapValues { if (it.key == setNumber) isRegistered else it.value }
    }

    suspend fun addSetToInventory(setId: String) = SetsAddToInventoryContinuation(setsRemoteSource, setId)()

    suspend fun deleteSetById(setId: String) = SetRemovalWork(this, setId)()
}

/**
 * The sets list of the profile: paged sets with the next-batch link.
 */
class SetRepository2(private val remoteSource: SetsRemoteSource) : ActionRunner {

    internal val setsState = MutableStateFlow(emptyList<SetModel>())
    val sets = setsState.asStateFlow()
    private var setUri: Uri? = null

    suspend fun getSets() = remoteSource.getSets().toSetsPage()
        .let { data ->
            setUri = data.nextBatch
            setsState.value = data.items
            // Returns true while a further page link exists, so the caller knows there is more to
            // load.
            setUri != null
        }

    suspend fun getMoreSets() = remoteSource.getMoreSetsSuspend(setUri).toSetsPage()
        .let { data ->
            setUri = data.nextBatch
            // This appends the new page after the held items, whereas getSets replaces them.
            setsState.value = setsState.value + data.items
            setUri != null
        }

    fun removeSetById(id: String) {
        setsState.value = setsState.value.filterNot { it.setNumber == id }
    }

    override suspend fun execute(invalidation: DataInvalidator.RepositoryInvalidation?) {
        // The invalidation argument is ignored, so any call empties the list, and setUri keeps its
        // last value.
        setsState.value = emptyList()
    }

}

/** The set-selection repository under the name the set detail lambdas give it. */
typealias SetDetailRepository = SetRepository
