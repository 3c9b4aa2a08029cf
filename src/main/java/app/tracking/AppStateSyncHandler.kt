package app.tracking

import app.auth.AccountUser as LegoIdUser
import app.auth.UserEvent
import app.events.EventDispatcher
import app.onboarding.todo.TodoListPreferences
import app.state.AppStateRepository
import app.state.GetCompletedTutorialItems
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Syncs tutorial todo-list state between local preferences and the backend
 * on login, and resends locally completed items to the backend.
 */
class AppStateSyncHandler(
    private val todoListManager: TodoListPreferences,
    private val appStateRepository: AppStateRepository
) : EventDispatcher.Listener {

    override fun onEvent(event: UserEvent) {
        event.user?.let { user ->
            CoroutineScope(Dispatchers.Default).launch {
                // Short delay before syncing
                delay(500)
                syncTutorialItems(user)
            }
        }
    }

    private suspend fun syncTutorialItems(user: LegoIdUser) {
        try {
            val data = withContext(Dispatchers.Default) {
                GetCompletedTutorialItems(appStateRepository)()
            }.data
            // With no data in the response, items is empty, nothing is marked locally and the
            // backend receives only the locally completed items.
            val items = data?.content?.items.orEmpty()

            // Mark all completed items in local storage
            val userId = user.publicUserId.toString()
            // Marking runs before getCompletedItems, so items from the backend response are also
            // part of completedItems.
            if (data != null) {
                todoListManager.markItemsCompleted(userId, items)
            }

            // Send the locally completed items together with the items from the response to the backend.
            val completedItems = todoListManager.getCompletedItems(userId)
            appStateRepository.syncTutorialCompletions(completedItems, items)
        } catch (e: IOException) {
            e.message
        }
    }
}
