/*
 * Fetches notifications through the repository and wraps the Boolean result in a Result, with
 * network errors reported as connection failures and all other exceptions as general failures.
 */
package notifications

import app.repository.NotificationsRepository
import app.ui.isNetworkError
import livedata.Result

class GetNotificationsUseCase(
    val repository: NotificationsRepository
) {

    suspend fun invoke(): Result<Boolean> {
        return try {
            val data = repository.fetchNotifications()
            Result.Success(data)
        } catch (ex: Exception) {
            if (ex.isNetworkError()) Result.Failure.ConnectionFailure(ex)
            else Result.Failure.GeneralFailure(ex)
        }
    }

}
