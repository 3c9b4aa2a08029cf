/*
 * Holds one stream of one-shot navigation events for the tutorial detail screen.
 */
package com.alnolin.common.legolife.ui.interfaces.onboarding.tutorialdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.onboarding.todo.TodoListItem
import livedata.ConsumableEvent

class TutorialDetailViewModel : ViewModel() {

    /**
     * Carries the to-do item that was chosen.
     */
    data class NavigateToAction(val todoListItem: TodoListItem)

    /**
     * Both public properties below expose this one instance: read-only for observers, mutable for
     * posting.
     */
    private val actions = MutableLiveData<ConsumableEvent<NavigateToAction>>()
    val navigationActions: LiveData<ConsumableEvent<NavigateToAction>> = actions

    /** The tutorial detail fragment posts its action taps here. */
    val navigation: MutableLiveData<ConsumableEvent<NavigateToAction>> get() = actions

}
