package com.alnolin.common.legolife.feature.shared

import androidx.lifecycle.LifecycleOwner as c0_2
import androidx.lifecycle.DefaultLifecycleObserver as k_2

/**
 * Every callback defaults to a no-op, so callers pass only the events they need.
 */
internal class LifecycleEventDispatcher(
    lifecycleOwner: c0_2,
    private val onCreate: () -> Unit = {},
    private val onStart: () -> Unit = {},
    private val onResume: () -> Unit = {},
    private val onPause: () -> Unit = {},
    private val onStop: () -> Unit = {},
    private val onDestroy: () -> Unit = {}
) : k_2 {

    init {
        // Registration happens at construction, so creating the dispatcher is enough to start
        // receiving events.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: c0_2) {
        onCreate.invoke()
    }

    override fun onStart(owner: c0_2) {
        onStart.invoke()
    }

    override fun onResume(owner: c0_2) {
        onResume.invoke()
    }

    override fun onPause(owner: c0_2) {
        onPause.invoke()
    }

    override fun onStop(owner: c0_2) {
        onStop.invoke()
    }

    override fun onDestroy(owner: c0_2) {
        onDestroy.invoke()
    }
}
