/*
 * Holds the detail state for one to-do item. On creation it reads the first user emitted by the
 * flow and stores their uuid. It shows the feedback placeholder only when no feedback is recorded,
 * and logs the first interaction. saveFeedback hides the placeholder, stores the feedback locally
 * and sends it. saveTutorialReadDate saves the date by item code.
 */
package app.tutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.onboarding.todo.TodoListItem
import app.onboarding.todo.TutorialPreferences
import app.tutorials.SaveTutorialReadDateUseCase
import app.usecase.GetUserUseCase
import app.usecase.SendFeedbackUseCase
import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialListItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.UUID

class TutorialDetailViewModel(
    val todoListItem: TodoListItem,
    val tutorialPreferencesManager: TutorialPreferences,
    val getUserFlow: GetUserUseCase,
    val saveTutorialReadDateUseCase: SaveTutorialReadDateUseCase,
    val sendFeedbackUseCase: SendFeedbackUseCase,
) : ViewModel() {

    /**
     * Stays null until the init coroutine has read the user, so feedback given before then is sent
     * but not stored locally.
     */
    var readId: UUID? = null

    private val stateLiveData = MutableLiveData<TutorialListItem.PlaceholderItem?>()
    val state: LiveData<TutorialListItem.PlaceholderItem?> = stateLiveData

    init {
        viewModelScope.launch {
            val user = getUserFlow.userFlow.first()
            readId = user.uuid

            // A result of 0 means no feedback is recorded for this user and item.
            if(tutorialPreferencesManager.getFeedback(user.uuid, todoListItem) == 0) {
                //only show if user hasn't submitted feedback
                stateLiveData.value = TutorialListItem.PlaceholderItem
            }
            val firstView = tutorialPreferencesManager.recordFirstInteraction(user.uuid, todoListItem)

            // Logged only when recordFirstInteraction reports that this is the first view.
            if (firstView){
                sendFeedbackUseCase.logInteraction(todoListItem)
            }
        }
    }

    fun saveFeedback(state: Int) {
        // Setting null hides the placeholder at once, before either save runs.
        stateLiveData.value = null
        readId?.also { id ->
            tutorialPreferencesManager.saveFeedback(id, todoListItem, state)
        }
        viewModelScope.launch {
            sendFeedbackUseCase.sendFeedback(todoListItem, state)
        }
    }

    fun saveTutorialReadDate() {
        viewModelScope.launch {
            saveTutorialReadDateUseCase(todoListItem.code)
        }
    }
}
