/*
 * Marks all notifications read through the store on the IO dispatcher, then clears the
 * repository's unread flag.
 */
package app.repository

import app.remote.ReadAllNotificationsSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReadAllNotificationsSuspendLambda(
    private val unreadHandler: NotificationsRepository
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            ReadAllNotificationsSuspend(unreadHandler.store).invoke()
        }

        // Reached only if the server call did not throw, so a failure keeps the flag as it was.
        unreadHandler.unreadNotificationStore.isLoading.value = false
    }
}
