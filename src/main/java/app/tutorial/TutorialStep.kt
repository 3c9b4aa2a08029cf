package app.tutorial

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.onboarding.todo.TodoListItem
import com.alnolin.common.legolife.R

/**
 * Represents a single item shown in the tutorial.
 */
sealed class TutorialStep {
    /**
     * The number of the current step.
     */
    data class StepCounter(val count: Int) : TutorialStep()

    /**
     * An image to help illustrate the tutorial step.
     */
    data class Image(@DrawableRes val imageRes: Int) : TutorialStep()

    /**
     * A title.
     */
    data class Title(@StringRes val titleRes: Int) : TutorialStep()

    /**
     * Descriptive text.
     */
    data class Description(@StringRes val descriptionRes: Int) : TutorialStep()

    /**
     * Action button for the tutorial's to-do list item.
     */
    data class Action(
        val todoListItem: TodoListItem,
        @StringRes
        val textRes: Int = R.string.tutorial_action_button_text,
    ) : TutorialStep()
}
