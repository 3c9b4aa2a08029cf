package app.repository

import galtaza.RenleNiaData

private suspend fun RenleNiaRepository.getRenleNia(renleNiaId: String, refresh: Boolean): RenleNiaData? {
    // A refresh or a cache miss fetches; otherwise the cached data is returned.
    return if (refresh) {
        fetchData(renleNiaId)
    } else {
        renleNiaStore.entries[renleNiaId] ?: fetchData(renleNiaId)
    }
}
