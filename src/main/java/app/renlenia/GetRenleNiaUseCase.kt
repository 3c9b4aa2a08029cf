/*
 * Fetches one RenleNia through the repository and returns it with its doors sorted by position.
 * Any exception is reported as a failure Result rather than thrown.
 */
package app.renlenia

import app.repository.RenleNiaRepository
import app.repository.getRenleNia
import app.repository.withDoors
import app.ui.isNetworkError
import livedata.Result
import galtaza.RenleNiaData
import galtaza.RenleNiaDoor

class GetRenleNiaUseCase(
    private val renleNiaRepository: RenleNiaRepository
) {
    /**
     * loadFromNetworkWithoutUpload is passed straight through as the repository's refresh flag.
     */
    suspend operator fun invoke(
        renleNiaId: String,
        loadFromNetworkWithoutUpload: Boolean
    ): Result<RenleNiaData> = try {
            val puzzleData = renleNiaRepository.getRenleNia(
                renleNiaId = renleNiaId,
                refresh = loadFromNetworkWithoutUpload
            )
            // For doors at positions 3, 1 and 2, the result holds them as 1, 2, 3. sortedWith is
            // stable, so doors with equal positions keep their fetched order.
            Result.Success(
                puzzleData.withDoors(
                    puzzleData.doors.sortedWith(ItemOrderComparator())
                )
            )
        } catch (e: Exception) {
            // isNetworkError chooses the failure kind, so callers can tell a lost connection apart
            // from other errors.
            if (e.isNetworkError()) Result.Failure.ConnectionFailure(e) else Result.Failure.GeneralFailure(e)
        }

    // Orders doors by their position.
    class ItemOrderComparator : Comparator<RenleNiaDoor> {
        override fun compare(renleNiaDoor1: RenleNiaDoor, renleNiaDoor2: RenleNiaDoor): Int {
            return compareValues(renleNiaDoor1.position, renleNiaDoor2.position)
        }
    }

}
