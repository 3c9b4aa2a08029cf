package app.repository

import app.feed.createStateFlow
import app.remote.SetsRemoteSource

class SetRepository(val setsRemoteSource: SetsRemoteSource) {
    /**
     * Maps set number to its registration flag.
     */
    val selections = createStateFlow(emptyMap<String, Boolean>())

    // Replaces the registration flag of the given set and keeps all other entries
    suspend fun setSelection(setNumber: String, isRegistered: Boolean) {
        // A set number not already in the map is not added.
        selections.value = selections.value.mapValues { if (it.key == setNumber) isRegistered else it.value }
    }
}
