/*
 * Refreshes the unread-notification state for signed-in users, throttled by a timestamp kept in
 * user preferences. Each call reads the current user once and compares now with the stored time.
 * It saves the new time only after the repository check returns.
 */
package notifications

import app.profile.settings.UserPreferences
import app.repository.NotificationsRepository
import kotlinx.coroutines.flow.first
import user.AppUser
import user.UserRepository

class CheckForUnreadNotificationUseCase(
    private val repository: NotificationsRepository,
    private val userPreferenceManager: UserPreferences,
    private val userRepository: UserRepository
) {
    suspend operator fun invoke() = runCatch {
        val isAuthorized =
            (userRepository.userFlow.first() as AppUser).account?.isAuthorized == true
        if (isAuthorized) {
            val now = System.currentTimeMillis()
            if (isPeriodicNotificationUpdate(now)) {
                repository.checkUnreadNotifications()
                userPreferenceManager.setLastUnreadNotificationCheck(now)
            }
        }
        Unit
    }

    // Unread notifications are checked at most once every 30 seconds.
    private fun isPeriodicNotificationUpdate(now: Long) =
        now - userPreferenceManager.lastUnreadNotificationCheckInMillis >= 30000L
}
