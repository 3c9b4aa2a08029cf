/*
 * Shows the friendship button row for a profile and turns taps into calls on five replaceable
 * callback properties. setState builds a FriendshipStateViewModel for the given state, binds it to
 * the inflated layout and observes its actionEvents. StateObserver then routes each Action to the
 * matching listener. The observing is tied to the lifecycle held in viewModel, which moves to
 * STARTED on attach and STOPPED on detach, so LiveData delivers events only while the view is
 * attached. setIsLoading and setProfileColor adjust the bound model and color, and setIsLoading
 * does nothing until setState has bound a model.
 */
package com.alnolin.common.legolife.ui.interfaces.profile.friends

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateViewModel.Action
import app.databinding.FriendButtonsBinding
import livedata.ConsumableEvent
import livedata.FunctionObserver
import app.profile.color.ProfileColor
import feed.ui.LifecycleOwnerHolder

class FriendshipStateLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val binding: FriendButtonsBinding
    /**
     * Acts as the lifecycle owner for the binding and for the actionEvents observer; the attach
     * and detach callbacks cast its lifecycle to LifecycleRegistry, so it must be one.
     */
    private val viewModel = LifecycleOwnerHolder()

    /**
     * Each listener defaults to a no-op and can be replaced at any time, since StateObserver reads
     * the property only when an event arrives.
     */
    var acceptClickListener: () -> Unit = {}
    var declineClickListener: () -> Unit = {}
    var sendRequestClickListener: () -> Unit = {}
    var unfriendClickListener: () -> Unit = {}
    var unblockClickListener: () -> Unit = {}

    init {
        binding = FriendButtonsBinding.inflate(LayoutInflater.from(context), this, true)
        binding.lifecycleOwner = viewModel
    }

    enum class FriendshipState {
        ACCEPTED,
        PENDING_SENT,
        PENDING_RECEIVED,
        REMOVED,
        BLOCKED
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (viewModel.lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (viewModel.lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    /**
     * Null clears both spinners; Decline lights only the decline spinner, and any other action
     * lights only the accept one, so Action.Unblock sets isAcceptLoading to true.
     */
    fun setIsLoading(action: Action?) {
        if (action == null) {
            binding.friend?.isAcceptLoading?.value = false
            binding.friend?.isDeclineLoading?.value = false
        } else {
            binding.friend?.apply {
                val isDecline = action == Action.Decline
                isDeclineLoading.value = isDecline
                isAcceptLoading.value = !isDecline
            }
        }
    }

    fun setProfileColor(color: ProfileColor) {
        binding.profileColor = color
    }

    fun setState(state: FriendshipState?) {
        if (state == null)
            return

        binding.root.visibility = View.VISIBLE

        // Falls back to cyan only when no color was set earlier, so calling setProfileColor before
        // setState keeps the caller's color.
        if (binding.profileColor == null)
            binding.profileColor = ProfileColor.CYAN

        FriendshipStateViewModel(state).let {
            it.actionEvents.observe(viewModel, FunctionObserver(StateObserver()))
            binding.friend = it
        }
    }

    private inner class StateObserver : (ConsumableEvent<Action>?) -> Unit {
        override fun invoke(event: ConsumableEvent<Action>?) {
            // The null branch covers both a null event and a null result from
            // getContentIfNotHandled, and no listener is invoked in either case.
            when (event?.getContentIfNotHandled()) {
                Action.Accept -> acceptClickListener()
                Action.Decline -> declineClickListener()
                Action.SendRequest -> sendRequestClickListener()
                Action.Unfriend -> unfriendClickListener()
                Action.Unblock -> unblockClickListener()
                null -> {}
            }
        }
    }
}
