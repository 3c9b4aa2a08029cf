/*
 * Reads and writes the time of the last unread-notification check in the user's shared preferences
 * under one key. Reading gives 0 when no time was ever stored.
 */
package notifications

import app.profile.settings.UserPreferences
import user.AppUser

internal val AppUser.account
    get() = legoIdUser

internal val UserPreferences.lastUnreadNotificationCheckInMillis: Long
    get() = preferences.getLong(KEY_LAST_UNREAD_NOTIFICATION_CHECK, 0L)

internal fun UserPreferences.setLastUnreadNotificationCheck(timeMillis: Long) {
    preferences.edit().putLong(KEY_LAST_UNREAD_NOTIFICATION_CHECK, timeMillis).apply()
}

private const val KEY_LAST_UNREAD_NOTIFICATION_CHECK = "last_unread_notification_check"
