/*
 * Adds a set to the user's inventory through the set repository on the IO dispatcher, then adds
 * the score and appends the set to the shared sets list. Any exception becomes a connection or
 * general Result failure, chosen by isNetworkError.
 */
package app.usecase

import app.repository.ScoreRepository
import app.repository.SetRepository
import app.repository.SetRepository2
import app.ui.isNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result
import sets.SetModel

class AddSetToInventoryUseCase(
    private val setDetailRepository: SetRepository,
    private val setRepository: SetRepository2,
    private val scoreRepository: ScoreRepository
) {

    suspend fun addSetToInventory(setModel: SetModel, score: Int): Result<Unit> {
        return try {
            // This runs first, so if it throws, the score and the list are not updated.
            withContext(Dispatchers.IO) {
                setDetailRepository.addSetToInventory(setModel.setNumber)
            }
            scoreRepository.addScore(score)
            setRepository.setsState.value = setRepository.setsState.value + listOf(setModel)
            Result.Success(Unit)
        } catch (e: Exception) {
            if (e.isNetworkError()) {
                Result.Failure.ConnectionFailure(e)
            } else Result.Failure.GeneralFailure(e)
        }
    }
}
