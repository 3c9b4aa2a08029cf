/*
 * Returns the cached data for the id, loading it when refresh is set or when no entry exists.
 */
package app.repository

import galtaza.RenleNiaData

internal suspend fun RenleNiaRepository.getRenleNia(renleNiaId: String, refresh: Boolean): RenleNiaData {
    return if (refresh) {
        loadRenleNia(renleNiaId)
    } else {
        renleNiaStore.entries[renleNiaId] ?: loadRenleNia(renleNiaId)
    }
}
