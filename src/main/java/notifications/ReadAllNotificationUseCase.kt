/*
 * Asks the repository to mark all notifications read, returning Success(Unit) on completion, or a
 * connection or general failure depending on whether the exception is a network error.
 */
package notifications

import app.repository.NotificationsRepository
import app.ui.isNetworkError
import livedata.Result

class ReadAllNotificationUseCase(
    private val repository: NotificationsRepository
) {

    suspend fun invoke(): Result<Unit> {
        return try {
            repository.readAllNotifications()
            Result.Success(Unit)
        } catch (ex: Exception) {
            if (ex.isNetworkError()) Result.Failure.ConnectionFailure(ex)
            else Result.Failure.GeneralFailure(ex)
        }
    }
}
