package app.tracking

import app.auth.UserEvent
import app.events.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import notifications.CheckForUnreadNotificationUseCase as CheckUnreadNotificationUseCase

class NotificationStateSyncHandler(
    private val syncService: CheckUnreadNotificationUseCase
) : EventDispatcher.Listener {
    val scope = CoroutineScope(Dispatchers.Default)

    override fun onEvent(event: UserEvent) {
        // Sync runs only for an authorized user. A null user cancels the whole scope, which stops
        // any sync still running.
        event.user?.run {
            if (isAuthorized) {
                scope.launch {
                    syncService()
                }
            }
        } ?: run { scope.cancel() }
    }
}
