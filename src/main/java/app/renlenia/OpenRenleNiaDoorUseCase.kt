/*
 * Asks the repository to open the door at a given position of one RenleNia. Success maps to a Unit
 * Result, and an exception maps to a connection or general failure.
 */
package app.renlenia

import app.repository.RenleNiaRepository
import app.repository.openDoor
import app.ui.isNetworkError
import livedata.Result

class OpenRenleNiaDoorUseCase(
    private val renleNiaRepository: RenleNiaRepository
) {
    suspend operator fun invoke(renleNiaId: String, position: Int): Result<Unit> = try {
            renleNiaRepository.openDoor(renleNiaId, position)
            Result.Success(Unit)
        } catch (e: Exception) {
            if (e.isNetworkError()) Result.Failure.ConnectionFailure(e) else Result.Failure.GeneralFailure(e)
        }
}
