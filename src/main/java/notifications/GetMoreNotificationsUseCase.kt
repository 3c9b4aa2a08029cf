/*
 * Asks the repository for more notifications through the loadMoreNotifications extension, wrapping
 * the call in runCatch.
 */
package notifications

import app.repository.NotificationsRepository
import app.repository.loadMoreNotifications

class GetMoreNotificationsUseCase(
    private val repository: NotificationsRepository
) {
    suspend operator fun invoke() = runCatch {
        repository.loadMoreNotifications()
    }
}
