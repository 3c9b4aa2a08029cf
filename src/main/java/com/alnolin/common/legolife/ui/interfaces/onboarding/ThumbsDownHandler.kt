/*
 * Callback with no arguments that sends a ThumbsDown event to the holder's click listener, if one
 * exists.
 */
package com.alnolin.common.legolife.ui.interfaces.onboarding

import app.onboarding.todo.TodoListViewHolder

class ThumbsDownHandler(private val holder: TodoListViewHolder) : () -> Unit {
    override fun invoke() {
        holder.onItemClick?.invoke(TutorialEvent.ThumbsDown)
    }
}
