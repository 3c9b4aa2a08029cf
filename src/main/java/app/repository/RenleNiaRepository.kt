package app.repository

import app.auth2.ActionRunner
import app.friends.store.ResponseCache
import app.remote.RenleNiaRemoteSource
import app.tracking.DataInvalidator.RepositoryInvalidation
import galtaza.RenleNiaData

class RenleNiaRepository(
	internal val remoteStore: RenleNiaRemoteSource,
	internal val renleNiaStore: ResponseCache<Map<String, RenleNiaData>, String, RenleNiaData>
) : ActionRunner {
	/**
	 * Always hits the remote, then caches under the returned id.
	 */
	suspend fun loadRenleNia(renleNiaId: String): RenleNiaData {
		val renleNia = remoteStore.getRenleNia(renleNiaId)
		renleNiaStore.set(renleNia.id, renleNia)
		return renleNia
	}

	override suspend fun execute(invalidation: RepositoryInvalidation?) {
		// clear all cached puzzle box data
		renleNiaStore.clear()
	}

	/**
	 * The cache is patched only after the remote save returns and only if the box is already
	 * cached. Doors missing from doorPositions keep their position: for doors 1 and 2 at 0 with
	 * {2: 3}, the result is 1 at 0 and 2 at 3.
	 */
	suspend fun savePuzzlePositions(renleNiaId: String, doorPositions: Map<Int, Int>) {
		remoteStore.savePuzzlePositions(renleNiaId, doorPositions)
		renleNiaStore.get(renleNiaId)?.let { renleNiaData ->
			renleNiaStore.set(renleNiaId, renleNiaData.withDoors(renleNiaData.doors.map { door ->
				door.copy(position = doorPositions[door.id] ?: door.position)
			}))
		}
	}
}
