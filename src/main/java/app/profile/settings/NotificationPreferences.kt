/*
 * Wraps a private SharedPreferences file, named from the package name plus
 * "_notification_preferences", that holds four notification toggles and a set of presented
 * notification ids. hasAnyNotificationEnabled combines the toggles with OR. The read and write
 * pair round-trips the presented ids through a string set.
 */
package app.profile.settings

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class NotificationPreferences(application: Application) {

    val preferences: SharedPreferences = application.getSharedPreferences(
        application.packageName + "_notification_preferences",
        Context.MODE_PRIVATE
    )

    /**
     * Returns false on a fresh install because every toggle defaults to false. The first true
     * toggle ends the check.
     */
    fun hasAnyNotificationEnabled(): Boolean = with(preferences) {
        getBoolean(NOTIFICATION_TOGGLE_FRIENDS_POSTS, false) ||
            getBoolean(NOTIFICATION_TOGGLE_FRIEND_REQUESTS, false) ||
            getBoolean(NOTIFICATION_TOGGLE_SHARES, false) ||
            getBoolean(NOTIFICATION_TOGGLE_YOUR_POSTS, false)
    }

    /** The local-notification worker reads the toggles under this name. */
    val sharedPreferences: SharedPreferences get() = preferences

    /** Ids of the notifications the worker last presented. */
    fun readPresentedNotificationList(): List<String> =
        preferences.getStringSet(PRESENTED_NOTIFICATION_LIST, emptySet()).orEmpty().toList()

    /**
     * Turning the list into a set drops duplicates and order, so reading it back can give fewer
     * ids in another order. apply() writes to disk asynchronously.
     */
    fun writePresentedNotificationList(ids: List<String>) {
        preferences.edit().putStringSet(PRESENTED_NOTIFICATION_LIST, ids.toSet()).apply()
    }

    private companion object {
        private const val NOTIFICATION_TOGGLE_FRIENDS_POSTS = "notification_toggle_friends_posts_preference"
        private const val NOTIFICATION_TOGGLE_FRIEND_REQUESTS = "notification_toggle_friend_requests_preference"
        private const val NOTIFICATION_TOGGLE_SHARES = "notification_toggle_mention_shares_preference"
        private const val NOTIFICATION_TOGGLE_YOUR_POSTS = "notification_toggle_about_your_post_preference"
        private const val PRESENTED_NOTIFICATION_LIST = "presented_notification_list"
    }
}
