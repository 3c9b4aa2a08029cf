package com.alnolin.common.legolife.ui.util.architecture

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Provides access to [binding], but correctly disposes of it via implementing [onDestroy].
 */
class BindingHolder<T : ViewDataBinding>(binding: T, lifecycleOwner: LifecycleOwner) :
    DefaultLifecycleObserver {

    /**
     * Uses the constructor parameters, because the properties below are assigned only after this
     * block runs.
     */
    init {
        // we also need to remove this observer when onDestroy is called
        lifecycleOwner.lifecycle.addObserver(this)
        binding.lifecycleOwner = lifecycleOwner
    }

    private var heldBinding: T? = binding
    private var lifecycleOwner: LifecycleOwner? = lifecycleOwner

    /**
     * Throws IllegalStateException once onDestroy has cleared the binding.
     */
    val binding: T get() = heldBinding ?: error(
        "The view has already been disposed (`onDestroy()` has been " +
            "called) therefore the `binding` is null. Make sure to avoid accessing the binding after " +
            "`onDestroy()`. This could happen after some async operation, which doesn't know " +
            "about the view's lifecycle,is finished and tries to access the binding property."
    )

    /**
     * Make sure to reset the [binding.lifecycleOwner](ViewDataBinding.lifecycleOwner) & to properly
     * avoid leaks remove callback / observer.
     */
    @CallSuper
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Cleared before the reference is dropped so the binding stops observing the owner. The
        // observer is removed here, so this runs at most once per holder.
        binding!!.lifecycleOwner = null
        lifecycleOwner!!.lifecycle.removeObserver(this)
        lifecycleOwner = null
        heldBinding = null
    }
}
