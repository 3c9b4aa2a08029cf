package app.repository

import android.net.Uri
import app.auth2.ActionRunner
import app.friends.store.LoadingFlagHolder
import app.remote.MentionNotifier
import app.tracking.DataInvalidator
import app.notification.Notification2 as Notification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class NotificationsRepository(
    val store: MentionNotifier,
    val unreadNotificationStore: LoadingFlagHolder
) : ActionRunner {

    internal val state = MutableStateFlow<List<Notification>>(emptyList())

    var nextUri: Uri? = null

    /** The continuations call the remote source by this name. */
    internal val service: MentionNotifier get() = store

    /** Loads the first page; true when it is empty. */
    suspend fun fetchNotifications(): Boolean = loadNotifications()

    suspend fun readAllNotifications() = ReadAllNotificationsSuspendLambda(this)()

    /** Asks the server for the read state; the unread flag that the menu shows follows it. */
    suspend fun checkUnreadNotifications() {
        unreadNotificationStore.isLoading.value = withContext(Dispatchers.IO) { service.hasUnreadNotifications() }
    }

    /**
     * Every invalidation event resets to an empty state; the event's contents are not read.
     */
    override suspend fun execute(event: DataInvalidator.RepositoryInvalidation?) {
        clear()
    }

    private fun clear() {
        nextUri = null
        state.value = emptyList()
        // Cleared together with the uri and list, so no load stays marked in progress after a
        // reset.
        unreadNotificationStore.isLoading.value = false
    }
}
