package app.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the next page, if there is one, and puts it in front of the current notifications.
suspend fun NotificationsRepository.loadMoreNotifications() {
    // Does nothing when there is no cursor.
    nextUri?.let { nnUri ->
        val (notifications, newCursor) = withContext(Dispatchers.IO, {
            service.getMoreNotifications(nnUri.toString())
        })
        // The new page goes before the items already loaded.
        state.value = (notifications + state.value)
        // A null cursor here ends further paging.
        nextUri = newCursor
    }
}
