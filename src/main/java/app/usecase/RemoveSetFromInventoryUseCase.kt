/*
 * Removes a set from the inventory: it deletes the set through the detail repository on IO,
 * subtracts scoreDelta from the score, then removes the set from the second repository.
 */
package app.usecase

import app.repository.ScoreRepository
import app.repository.SetRepository
import app.repository.SetRepository2
import app.ui.isNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result

class RemoveSetFromInventoryUseCase(
    private val setDetailRepository: SetRepository,
    private val setRepository: SetRepository2,
    private val scoreRepository: ScoreRepository,
) {
    suspend fun removeSet(setId: String, scoreDelta: Int): Result<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                setDetailRepository.deleteSetById(setId)
            }
            // Runs only after the delete succeeds, so a failed delete leaves the score unchanged;
            // a score of 5 is applied as -5.
            scoreRepository.addScore(-scoreDelta)
            setRepository.removeSetById(setId)
            Result.Success(Unit)
        } catch (ex: Exception) {
            if (ex.isNetworkError()) {
                Result.Failure.ConnectionFailure(ex)
            } else {
                Result.Failure.GeneralFailure(ex)
            }
        }
    }
}
