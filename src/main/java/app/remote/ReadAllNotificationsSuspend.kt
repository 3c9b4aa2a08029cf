/*
 * Invoking this calls markAllRead on the notification service and checks the response with
 * checkResponse.
 */
package app.remote

import app.context.checkResponse

internal class ReadAllNotificationsSuspend(private val source: NotificationsRemoteSource) {
    suspend operator fun invoke() {
        source.notificationService.markAllRead().checkResponse()
    }
}
