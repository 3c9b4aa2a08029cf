/*
 * Chooses an icon and description for a finished onboarding to-do item and logs a navigation event
 * when constructed. It then starts two independent coroutines in viewModelScope: one syncs
 * tutorial completions for restricted users, the other sets revealed after one second. Both are
 * cancelled when the ViewModel is cleared.
 */
package com.alnolin.common.legolife.ui.interfaces.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.onboarding.todo.TodoListItem
import app.onboarding.todo.TodoListPreferences
import app.state.AppStateItem
import app.state.AppStateRepository
import app.usecase.GetUserUseCase
import analytics.AnalyticsTracker
import livedata.ConsumableEvent
import com.alnolin.common.legolife.R
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CelebrationViewModel(
    todoListItem: TodoListItem,
    private val todoListManager: TodoListPreferences,
    private val appStateRepository: AppStateRepository,
    private val getUserFlow: GetUserUseCase,
    @JvmField
    val legoTracking: AnalyticsTracker
) : ViewModel() {

    @JvmField
    val state = MutableLiveData<ConsumableEvent<CelebrationEvent>>()
    val iconRes: Int
    val descriptionRes: Int

    /**
     * Only this class can change it; it becomes true about 1000 ms after construction, whether or
     * not the sync has finished.
     */
    var revealed = false
        private set

    init {
        // Any item other than the three listed gets the happy-face icon and the avatar
        // description.
        iconRes = when (todoListItem) {
            TodoListItem.LIKE_SOMETHING -> R.drawable.ic_celebration_like
            TodoListItem.JOIN_A_GROUP -> R.drawable.ic_celebration_groups
            TodoListItem.SHARE_SOMETHING -> R.drawable.ic_photo
            else -> R.drawable.ic_celebration_happy_face
        }

        descriptionRes = when (todoListItem) {
            TodoListItem.LIKE_SOMETHING -> R.string.onboarding_celebration_likeDesc
            TodoListItem.JOIN_A_GROUP -> R.string.onboarding_celebration_joinGroupDesc
            TodoListItem.SHARE_SOMETHING -> R.string.onboarding_celebration_uploadDesc
            else -> R.string.onboarding_celebration_avatarDesc
        }
        legoTracking.messageHandler.logNavigation("feed:task:celebrate:item${todoListItem.ordinal}")
        viewModelScope.launch {
            syncTodoList()
        }
        viewModelScope.launch {
            delay(1000)
            revealed = true
        }
    }

    private suspend fun syncTodoList() {
        val user = getUserFlow.userFlow.first()
        // Only restricted users sync; the rest return after reading the first user value.
        if (!user.isRestricted) return // if user is not restricted no extra sync needed

        // Stays empty when the server response has no data, so the sync below then sends only
        // local completions and an empty remote list.
        var completions = emptyList<AppStateItem.Tutorial>()
        try {
            appStateRepository.getCompletedTutorialItems().data?.let { response ->
                completions = response.content.items
                // Server completions are stored locally first, so the local list read next already
                // includes them.
                todoListManager.markItemsCompleted(
                    user.uuid.toString(), completions
                )
            }
            val localCompletions = todoListManager
                .getCompletedItems(user.uuid.toString())
            appStateRepository.syncTutorialCompletions(
                localCompletions, completions
            )
        } catch (e: IOException) {
            e.message
        }
    }

    sealed class CelebrationEvent {
        object Finished : CelebrationEvent()
    }
}
