package app.tutorial

import androidx.fragment.app.activityViewModels
import app.onboarding.todo.TodoListItem
import livedata.ConsumableEvent as Event
import com.alnolin.common.legolife.ui.interfaces.onboarding.tutorialdetail.TutorialDetailViewModel as TutorialNavigationViewModel
import feed.ui.MissingExtraArgumentException

class TutorialDetailFragment : AbstractTutorialDetailFragment() {

    /**
     * Scoped to the activity, so other screens in the same activity observe the navigation events
     * posted here.
     */
    private val viewModel by activityViewModels<TutorialNavigationViewModel>()

    /**
     * Loads a TodoListItem from the fragment argument. Throws an
     * exception if the argument is missing or has an invalid type.
     * @return TodoListItem
     */
    override fun loadTodoListItem(): TodoListItem {
        // The safe cast gives null both when the argument is missing and when it has another type,
        // and both cases throw.
        return arguments?.getSerializable("todoListItemKey") as? TodoListItem
            ?: throw MissingExtraArgumentException("todoListItemKey")
    }

    override fun createAction(): TutorialStep.Action {
        // Reads the arguments again on each call instead of caching the item.
        val parent = loadTodoListItem()
        return TutorialStep.Action(parent)
    }

    override fun onTutorialOpened(todoListItem: TodoListItem) {
        detailViewModel.saveTutorialReadDate()

        // The ConsumableEvent wrapper is handed to observers of the activity-scoped navigation
        // LiveData.
        viewModel.navigation.value = Event(TutorialNavigationViewModel.NavigateToAction(todoListItem))
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
