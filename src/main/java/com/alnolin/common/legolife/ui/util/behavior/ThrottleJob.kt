package com.alnolin.common.legolife.ui.util.behavior

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Only runs once and ignores any invocation while the interval is running.
 * This is especially useful to prevent async actions to be run multiple times
 * by spamming a button like "play". Every succeeding request is ignored.
 */
class ThrottleJob(lifecycle: Lifecycle) : DefaultLifecycleObserver {
    @Volatile
    private var throttling = false
    private val scope = CoroutineScope(Dispatchers.Default)

    init {
        lifecycle.addObserver(this)
    }

    /**
     * The first call runs the block at once on the caller's thread, and later calls are dropped
     * until the interval ends. With interval 500, calls at 0, 200 and 600 ms run at 0 and 600.
     */
    fun doThrottled(interval: Long, block: () -> Unit) {
        if (!throttling) {
            block()
            throttling = true
            scope.launch(Dispatchers.Default) {
                delay(interval)
                throttling = false
            }
        }
    }

    /**
     * Cancels the pending reset and clears the flag, so the first call after returning runs
     * immediately.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        scope.coroutineContext.cancelChildren()
        throttling = false
    }
}
