/*
 * Opens a door remotely, then marks that door OPENED in the cached data for the id. With no cached
 * entry, only the remote call happens. If the call throws, the cache stays unchanged.
 */
package app.repository

import galtaza.DoorState

internal suspend fun RenleNiaRepository.openDoor(renleNiaId: String, doorId: Int) {
    remoteStore.openDoor(renleNiaId, doorId)
    val renleniaData = renleNiaStore.entries[renleNiaId]
    renleniaData?.let {
        renleNiaStore.entries[renleNiaId] = it.withDoors(
            it.doors.map { door ->
                if (door.id == doorId) {
                    door.copy(
                        state = DoorState.OPENED
                    )
                } else {
                    door
                }
            }
        )
    }
}
