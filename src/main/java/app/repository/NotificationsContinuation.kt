package app.repository

import app.context.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Replaces the notifications with the first page; returns whether that page is empty.
suspend fun NotificationsRepository.loadNotifications(): Boolean {
    val (notifications, newCursor) = withContext(Dispatchers.IO, {
        // Sends a fresh mutable copy of the event names.
        service.getNotifications(AppUtils.NOTIFICATION_TYPES.toMutableList())
    })
    state.value = notifications
    // Resets the cursor so paging continues from this first page.
    nextUri = newCursor
    return notifications.isEmpty()
}
