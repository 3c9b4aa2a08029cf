/*
 * Asks the set repository for more sets and wraps the Boolean it returns in Success. Any thrown
 * Exception becomes ConnectionFailure when isNetworkError says so, otherwise GeneralFailure.
 */
package app.sets

import app.repository.SetRepository2
import app.ui.isNetworkError
import livedata.Result

class GetMoreSetsUseCase(
    private val setRepository: SetRepository2,
) {

    suspend operator fun invoke(): Result<Boolean> {
        return try {
            val result = setRepository.getMoreSets()
            Result.Success(result)
        } catch (e: Exception) {
            if (e.isNetworkError()) {
                Result.Failure.ConnectionFailure(e)
            } else {
                Result.Failure.GeneralFailure(e)
            }
        }
    }
}
