package app.remote

import app.notification.NotificationsSummary
import app.context.requireBody

internal class NotificationsUnreadContinuation(
    private val source: NotificationsRemoteSource) {
    /**
     * True when the summary for the configured market and "all" kind says not everything is read.
     */
    suspend operator fun invoke(): Boolean {
        val api = source.service
        val response =
            api.getSummary(source.appConfiguration.getMarket(),
                "all")
        val summary = response.requireBody() as NotificationsSummary
        val hasUnread = !summary.isAllRead()
        return hasUnread
    }
}
