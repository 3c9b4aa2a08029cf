package app.remote

import app.context.checkResponse

/**
 * Marks every notification read; the response is only checked and never returned.
 */
private suspend fun NotificationsRemoteSource.readAllNotificationsSuspend() {
    checkResponse(notificationService.markAllRead())
}
