/*
 * Asks the notification service for the read state of all notifications in the configured market
 * and returns whether any are unread.
 */
package app.remote

import app.notification.NotificationReadStateResponse as NotificationsSummary
import app.context.requireBody

internal class NotificationsUnreadContinuation(
    private val source: NotificationsRemoteSource) {
    suspend operator fun invoke(): Boolean {
        val api = source.notificationService
        val response =
            api.getReadState(source.appConfiguration.getMarket(),
                "all")
        val summary = response.requireBody() as NotificationsSummary
        // The flag is inverted: areNotificationsRead false gives true.
        val hasUnread = !summary.areNotificationsRead
        return hasUnread
    }
}
