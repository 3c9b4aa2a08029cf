/*
 * Holds the action-button binding and the click callback that TutorialDetailAdapter attaches to
 * the button when it binds an Action step.
 */
package app.tutorial

import androidx.recyclerview.widget.RecyclerView
import app.onboarding.todo.TodoListItem
import app.databinding.ButtonBindingBase as ItemTutorialActionBinding

class ActionViewHolder(
    val binding: ItemTutorialActionBinding,
    val onActionClick: (TodoListItem, Boolean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_ID = 0
    }
}
