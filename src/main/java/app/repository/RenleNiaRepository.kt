/*
 * Loads RenleNia data from the remote source and caches each result in a ResponseCache keyed by
 * id. Saving door positions goes to the remote source first, then patches any cached copy.
 */
package app.repository

import app.auth2.ActionRunner
import app.friends.store.ResponseCache
import app.remote.RenleNiaRemoteSource
import app.tracking.DataInvalidator.RepositoryInvalidation
import galtaza.RenleNiaData
import galtaza.RenleNiaDoor

class RenleNiaRepository(
	internal val remoteStore: RenleNiaRemoteSource,
	internal val renleNiaStore: ResponseCache
) : ActionRunner {
	suspend fun loadRenleNia(renleNiaId: String): RenleNiaData {
		val renleNia = remoteStore.getRenleNia(renleNiaId)
		// Keyed by the id the response carries, not the one that was requested.
		renleNiaStore.set(renleNia.id, renleNia)
		return renleNia
	}

	/**
	 * Clears the cache whatever invalidation is passed, including null.
	 */
	override suspend fun execute(invalidation: RepositoryInvalidation?) {
		// clear all cached puzzle box data
		renleNiaStore.clear()
	}

	suspend fun savePuzzlePositions(renleNiaId: String, doorPositions: Map<Int, Int>) {
		remoteStore.savePuzzlePositions(renleNiaId, doorPositions)
		// Only a box already in the cache is patched, and doors absent from the map keep their
		// position: with {1: 4}, door 1 moves to 4 and door 2 stays where it was.
		renleNiaStore.get(renleNiaId)?.let { renleNiaData ->
			renleNiaStore.set(renleNiaId, renleNiaData.withDoors(renleNiaData.doors.map { door ->
				door.copy(position = doorPositions[door.id] ?: door.position)
			}))
		}
	}
}

/** The cache the app component hands in keeps the boxes by id. */
@Suppress("UNCHECKED_CAST")
internal val ResponseCache.entries: MutableMap<String, RenleNiaData>
	get() = entriesById as MutableMap<String, RenleNiaData>

internal fun ResponseCache.get(renleNiaId: String): RenleNiaData? = entries[renleNiaId]

internal fun ResponseCache.set(renleNiaId: String, renleNia: RenleNiaData) {
	entries[renleNiaId] = renleNia
}

internal fun ResponseCache.clear() = entriesById.clear()

/** The member form of RenleNiaData.withDoors. */
fun RenleNiaData.withDoors(doors: List<RenleNiaDoor>): RenleNiaData = RenleNiaData.withDoors(this, doors)
