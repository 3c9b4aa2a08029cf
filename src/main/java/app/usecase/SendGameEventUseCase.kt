/*
 * Sends a named game event on the IO dispatcher and returns Success, a ConnectionFailure for
 * network errors, or a GeneralFailure for any other exception.
 */
package app.usecase

import app.remote.GameEventsDependencies
import app.ui.isNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.Result

class SendGameEventUseCase(
    private val gameEventRepository: GameEventsDependencies,
) {
    suspend fun sendGameEvent(name: String): Result<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                gameEventRepository.sendGameEvent(name)
            }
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
