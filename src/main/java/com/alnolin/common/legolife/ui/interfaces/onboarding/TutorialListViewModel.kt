/*
 * Loads onboarding progress, turns it into an ordered list of tutorial rows, and exposes the rows
 * and a view state to the UI. fetchTutorials runs at construction and sets uiState to Loading. It
 * then moves to Error on a failed result, or to Content once createTutorialUiModels has published
 * the rows. The loading and error LiveData are both projections of that one uiState flow. The user
 * id captured while building the rows is what lets updateTutorialState save the answer locally.
 */
package com.alnolin.common.legolife.ui.interfaces.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.onboarding.todo.TodoListItem
import app.onboarding.todo.TutorialPreferences
import app.state.AppStateItem
import app.tutorials.GetTutorialProgressStateUseCase
import app.usecase.GetUserUseCase
import app.usecase.SendFeedbackUseCase
import com.alnolin.common.legolife.R
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import livedata.Result
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
class TutorialListViewModel @Inject constructor(
    private val tutorialPreferencesManager: TutorialPreferences,
    private val tutorialProgressRepository: SendFeedbackUseCase,
    private val tutorialUseCase: GetTutorialProgressStateUseCase,
    private val tutorialListFlowProvider: GetUserUseCase
) : ViewModel() {

    private val tutorialItems = MutableLiveData<List<TutorialListItem>>()
    val tutorialItemsLiveData: LiveData<List<TutorialListItem>> = tutorialItems
    /**
     * Stays null until createTutorialUiModels reads the first user emission; until then
     * updateTutorialState skips the local save.
     */
    var userId: UUID? = null
    /**
     * Never put into tutorialItems; it is exposed as a separate value.
     */
    val headerItem = TutorialListItem.Header()
    val placeholderItem = TutorialListItem.PlaceholderItem

    /**
     * Starts as Loading, so loadingStateFlow reports true before any fetch finishes.
     */
    val uiState = MutableStateFlow<ViewState>(ViewState.Loading)

    val loadingStateFlow: LiveData<Boolean> = uiState.map { viewState ->
        viewState is ViewState.Loading
    }.asLiveData()

    /**
     * Emits the failure only while the state is Error and null otherwise, so observers can clear
     * error UI on the next Loading or Content.
     */
    val errorStateFlow: LiveData<Result.Failure?> = uiState.map { viewState ->
        if (viewState is ViewState.Error) {
            viewState.errorType
        } else {
            null
        }
    }.asLiveData()

    init {

        uiState.map { viewState ->
            viewState is ViewState.Content
        }.asLiveData()

        fetchTutorials()
    }

    fun fetchTutorials() {
        viewModelScope.launch {

            // Reset on every call, so a retry after an error shows loading again.
            uiState.value = ViewState.Loading

            tutorialUseCase().also {
                when (it) {
                    is Result.Failure.ConnectionFailure -> {
                        uiState.value = ViewState.Error(it)
                    }
                    is Result.Failure.GeneralFailure -> {
                        uiState.value = ViewState.Error(it)
                    }
                    is Result.Success -> {
                        // Content is set inside the coroutine launched here, so the state stays
                        // Loading until the user flow emits and the rows are stored.
                        createTutorialUiModels(it.data)
                    }
                }
            }
        }
    }

    private fun createTutorialUiModels(tutorialSteps: List<AppStateItem.Onboarding>) {
        viewModelScope.launch {
            val list = mutableListOf<TutorialListItem>()
            val unsortedItems = mutableListOf<TutorialListItem.TutorialItem>()

            // The completion flag is looked up by a fixed step type, while the sort below matches
            // steps by the item's code.
            unsortedItems.add(
                TutorialListItem.TutorialItem(
                    R.string.tutorial_moderation_title,
                    R.drawable.ic_light_bulb,
                    containsCompletedType(tutorialSteps, 8),
                    TodoListItem.MODERATION_TUTORIAL
                )
            )
            unsortedItems.add(
                TutorialListItem.TutorialItem(
                    R.string.tutorials_list_add_friend,
                    R.drawable.ic_mention_off,
                    containsCompletedType(tutorialSteps, 5),
                    TodoListItem.ADD_FRIEND
                )
            )
            unsortedItems.add(
                TutorialListItem.TutorialItem(
                    R.string.tutorials_list_upload,
                    R.drawable.ic_upload_camera,
                    containsCompletedType(tutorialSteps, 4),
                    TodoListItem.SHARE_SOMETHING
                )
            )
            unsortedItems.add(
                TutorialListItem.TutorialItem(
                    R.string.tutorials_list_comment,
                    R.drawable.ic_comment_off,
                    containsCompletedType(tutorialSteps, 6),
                    TodoListItem.NON_VPC_COMMENTING,
                )
            )
            unsortedItems.add(
                TutorialListItem.TutorialItem(
                    R.string.tutorials_list_brickmation,
                    R.drawable.ic_brickmation_tutorial,
                    containsCompletedType(tutorialSteps, 9),
                    TodoListItem.BRICKMATION,
                )
            )

            // Items without a completion date come first, then the most recently completed ones
            val sortedItems = unsortedItems.sortedByDescending {
                // A missing step and a step with a null date both map to Long.MAX_VALUE, and
                // sortedByDescending is stable, so those rows keep insertion order. Example: dates
                // 100 and 200 put the 200 row before the 100 row, and both after every uncompleted
                // row.
                tutorialSteps.firstOrNull { item -> item.identifier == it.itemId.code }?.completionDate ?: Long.MAX_VALUE
            }
            list.addAll(sortedItems)

            // Suspends until the user flow emits once; nothing is published before that.
            with(tutorialListFlowProvider.userFlow.first()) {
                userId = uuid

                // The placeholder is shown only while the saved state is 0
                if (tutorialPreferencesManager.getFeedback(uuid, TodoListItem.TUTORIAL_FEATURE) == 0) {
                    list.add(placeholderItem)
                }

                if (tutorialPreferencesManager.recordFirstInteraction(uuid, TodoListItem.TUTORIAL_FEATURE)) {
                    tutorialProgressRepository.logInteraction(TodoListItem.TUTORIAL_FEATURE)
                }
            }

            // Rows are stored before the state flips to Content, so an observer reacting to
            // Content already sees the list.
            tutorialItems.value = list
            uiState.value = ViewState.Content
        }
    }

    private fun containsCompletedType(tutorialSteps: List<AppStateItem.Onboarding>, type: Int): Boolean {
        // False for an empty list, and for a matching step whose date is null.
        return tutorialSteps.any { it.identifier == type && it.completionDate != null }
    }

    /**
     * Returns the placeholder's former index, or -1 when it is absent; in that case the list is
     * republished unchanged.
     */
    fun removePlaceholder(): Int {
        val list = (tutorialItemsLiveData.value ?: emptyList()).toMutableList()
        val index = list.indexOf(placeholderItem)
        list.remove(placeholderItem)
        tutorialItems.value = list
        return index
    }

    fun updateTutorialState(state: Int) {
        // The local save needs userId, but the remote send below runs regardless, in its own
        // coroutine.
        userId?.let { tutorialPreferencesManager.saveFeedback(it, TodoListItem.TUTORIAL_FEATURE, state) }
        viewModelScope.launch { tutorialProgressRepository.sendFeedback(TodoListItem.TUTORIAL_FEATURE, state) }
    }

    /**
     * Content carries no data; the rows arrive through tutorialItemsLiveData.
     */
    sealed class ViewState {
        object Loading : ViewState()
        object Content : ViewState()
        data class Error(val errorType: Result.Failure): ViewState()
    }
}
