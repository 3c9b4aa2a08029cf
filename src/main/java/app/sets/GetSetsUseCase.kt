/*
 * Follows the same pattern for the first load: getSets' Boolean becomes Success, and an Exception
 * becomes a connection or general failure.
 */
package app.sets

import app.repository.SetRepository2
import app.ui.isNetworkError
import livedata.Result

class GetSetsUseCase(
    private val setRepository: SetRepository2,
) {

    suspend operator fun invoke(): Result<Boolean> {
        return try {
            Result.Success(setRepository.getSets())
        } catch (e: Exception) {
            if (e.isNetworkError()) {
                Result.Failure.ConnectionFailure(e)
            } else {
                Result.Failure.GeneralFailure(e)
            }
        }
    }
}
