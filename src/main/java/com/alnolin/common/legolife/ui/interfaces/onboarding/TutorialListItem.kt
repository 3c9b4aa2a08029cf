/*
 * Models the rows of the tutorial list as a sealed hierarchy: completable tutorial entries, a
 * header with default resources, and one placeholder row.
 */
package com.alnolin.common.legolife.ui.interfaces.onboarding

import app.onboarding.todo.TodoListItem
import com.alnolin.common.legolife.R

sealed class TutorialListItem {
    data class TutorialItem(
        val titleRes: Int,
        val imageRes: Int,
        val isCompleted: Boolean,
        val itemId: TodoListItem,
    ) : TutorialListItem()
    data class Header(
        val titleRes: Int = R.string.tutorial_list_subtitle,
        val descriptionRes: Int = R.string.tutorial_list_description,
        val imageRes: Int = R.drawable.ic_alex_full,
    ) : TutorialListItem()
    /**
     * A single shared instance, so equality and indexOf lookups find it by identity.
     */
    object PlaceholderItem : TutorialListItem()
}
