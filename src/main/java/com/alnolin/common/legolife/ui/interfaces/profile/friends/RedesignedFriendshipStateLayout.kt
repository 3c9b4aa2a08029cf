/*
 * Wraps a data-bound friendship-state view whose bindings run on a private lifecycle owner, which
 * is started when the layout is attached to a window and stopped when it is detached. Callers
 * first call setState, which builds a FriendshipStateViewModel for the given state and routes each
 * action it emits to one of four listener lambdas. setIsLoading then switches the bound view model
 * between showing its buttons and showing a loading indicator. It does nothing until setState has
 * installed a view model.
 */
package com.alnolin.common.legolife.ui.interfaces.profile.friends

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.main.core.base.ViewRedesignedFriendshipStateBinding
import app.main.core.base.style.profile.color.ProfileColor
import app.main.core.base.ui.feature.profile.friends.FriendshipStateViewModel
import app.main.core.base.ui.lifecycle.FriendshipLifecycleOwner
import app.main.core.base.ui.lifecycle.event.Resource

/**
 * Shows the friendship state with another user and forwards the chosen action to the
 * matching click listener.
 */

class RedesignedFriendshipStateLayout(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    enum class FriendshipState {
        ACCEPTED,
        PENDING_SENT,
        PENDING_RECEIVED,
        REMOVED
    }

    /**
     * Owned by this layout alone. Both the binding and the stateResource observer are tied to it,
     * so their updates follow the ON_START and ON_STOP events sent from window attach and detach.
     */
    private val lifecycleOwner = FriendshipLifecycleOwner()

    private val binding: ViewRedesignedFriendshipStateBinding

    /**
     * Each listener defaults to a no-op, so an action that arrives before a caller assigns a
     * listener is ignored.
     */
    var acceptClickListener: () -> Unit = { }
    var declineClickListener: () -> Unit = { }
    var sendRequestClickListener: () -> Unit = { }
    var unfriendClickListener: () -> Unit = { }

    init {
        binding = ViewRedesignedFriendshipStateBinding.inflate(LayoutInflater.from(context), this, true)
        // Data binding only follows the view model's lifecycle-aware values when it has a
        // lifecycle owner.
        binding.setLifecycleOwner(lifecycleOwner)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleOwner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleOwner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    /**
     * A null action hides both the buttons and the loading indicator. Decline shows only the
     * loading indicator, and any other action shows only the buttons. Nothing changes while no
     * view model is bound.
     */
    fun setIsLoading(action: FriendshipStateViewModel.Action?) {
        action?.let {
            binding.viewModel?.apply {
                if (action == FriendshipStateViewModel.Action.Decline) {
                    loadingVisible.value = true
                    buttonsVisible.value = false
                } else {
                    loadingVisible.value = false
                    buttonsVisible.value = true
                }
            }
        } ?: binding.viewModel?.apply {
            buttonsVisible.value = false
            loadingVisible.value = false
        }
    }

    fun setProfileColor(color: ProfileColor) {
        binding.setProfileColor(color)
    }

    fun setState(state: RedesignedFriendshipStateLayout.FriendshipState?) {
        state?.let {
            binding.root.visibility = View.VISIBLE
            // Falls back to ProfileColor.DEFAULT only when setProfileColor has not been called
            // first, so a color the caller chose earlier is kept.
            if (binding.profileColor == null) {
                binding.setProfileColor(ProfileColor.DEFAULT)
            }
            // A fresh view model and observer are created on every non-null call. A null state
            // leaves the current view and its visibility untouched.
            val viewModel = FriendshipStateViewModel(state)
            viewModel.stateResource.observe(lifecycleOwner, Observer<Resource<FriendshipStateViewModel.Action>> { event ->
                event?.let {
                    // Events without data are skipped, and only the four actions listed here reach
                    // a listener.
                    event.data?.let { action ->
                        when (action) {
                            FriendshipStateViewModel.Action.Accept -> acceptClickListener.invoke()
                            FriendshipStateViewModel.Action.Decline -> declineClickListener.invoke()
                            FriendshipStateViewModel.Action.SendRequest -> sendRequestClickListener.invoke()
                            FriendshipStateViewModel.Action.Unfriend -> unfriendClickListener.invoke()
                            else -> {}
                        }
                    }
                }
            })
            // Binding the view model is also what enables setIsLoading, which works only through
            // binding.viewModel.
            binding.setViewModel(viewModel)
        }
    }
}
