/*
 * Forwards each lifecycle callback of the given owner to the matching lambda. Each lambda defaults
 * to doing nothing, so callers pass only the events they need. Constructing the object registers
 * it, and the code here never removes it.
 */
package com.alnolin.common.legolife.feature.shared

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver

internal class LifecycleEventDispatcher(
    lifecycleOwner: LifecycleOwner,
    private val onCreate: () -> Unit = {},
    private val onStart: () -> Unit = {},
    private val onResume: () -> Unit = {},
    private val onPause: () -> Unit = {},
    private val onStop: () -> Unit = {},
    private val onDestroy: () -> Unit = {}
) : DefaultLifecycleObserver {

    init {
        // If the lifecycle is already past CREATED when the observer is added, the lifecycle
        // replays the missed events, so onCreate and onStart still fire.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        onCreate.invoke()
    }

    override fun onStart(owner: LifecycleOwner) {
        onStart.invoke()
    }

    override fun onResume(owner: LifecycleOwner) {
        onResume.invoke()
    }

    override fun onPause(owner: LifecycleOwner) {
        onPause.invoke()
    }

    override fun onStop(owner: LifecycleOwner) {
        onStop.invoke()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onDestroy.invoke()
    }
}
