/*
 * Keeps a data binding tied to a lifecycle owner until that owner is destroyed, then runs an
 * optional callback with the binding and drops all references.
 */
package com.alnolin.common.legolife.ui.util

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class BindingHolder<T : ViewDataBinding> (
    viewBinding: T,
    viewLifecycleOwner: LifecycleOwner
) : LifecycleObserver {
    private var lifecycleOwner: LifecycleOwner? = viewLifecycleOwner

    private var binding: T? = viewBinding
    /**
     * Throws once cleanUp has nulled the binding, so call it only before ON_DESTROY.
     */
    fun getBinding() = binding!!

    private var callback: ((T) -> Unit)? = null

    init {
        viewLifecycleOwner.lifecycle.addObserver(this)
        getBinding().lifecycleOwner = lifecycleOwner
    }

    fun setCallback(callback: (T) -> Unit) {
        this.callback = callback
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected fun cleanUp() {
        // The callback runs first because it still needs the binding, which is nulled at the end
        // of this method.
        callback?.invoke(getBinding())
        callback = null
        getBinding().lifecycleOwner = null
        lifecycleOwner!!.lifecycle.removeObserver(this)
        lifecycleOwner = null
        binding = null
    }
}
