package com.alnolin.common.legolife.ui.interfaces.onboarding

import app.onboarding.todo.TodoListItem
import com.alnolin.common.legolife.R

sealed class TutorialListItem {
    data class TutorialItem(
        val title: Int,
        val imageRes: Int,
        val isCompleted: Boolean,
        val itemId: TodoListItem,
    ) : TutorialListItem()
    data class Header(
        val title: Int = R.string.tutorial_list_subtitle,
        val description: Int = R.string.tutorial_list_description,
        val image: Int = R.drawable.ic_alex_full,
    ) : TutorialListItem()
    /**
     * There is a single instance, so indexOf and remove in the view model always match it.
     */
    object PlaceholderItem : TutorialListItem()
}
