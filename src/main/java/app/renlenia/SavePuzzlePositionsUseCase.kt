/*
 * Saves a new door order for one RenleNia and reports the outcome as a Result.
 */
package app.renlenia

import app.repository.RenleNiaRepository
import app.ui.isNetworkError
import livedata.Result

class SavePuzzlePositionsUseCase(
    private val renleNiaRepository: RenleNiaRepository
) {
    suspend operator fun invoke(
        renleNiaId: String,
        doorsOrderMap: LinkedHashMap<String, Int>
    ): Result<Unit> = try {
            // Keys are parsed with toInt. A non-numeric key throws into the catch below, and "1"
            // and "01" both become 1, with the later value kept.
            renleNiaRepository.savePuzzlePositions(
                renleNiaId = renleNiaId,
                doorPositions = doorsOrderMap.mapKeys { it.key.toInt() }
            )
            Result.Success(Unit)
        } catch (e: Exception) {
            if (e.isNetworkError()) Result.Failure.ConnectionFailure(e) else Result.Failure.GeneralFailure(e)
        }
}
