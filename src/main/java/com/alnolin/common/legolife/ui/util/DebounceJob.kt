/*
 * Each call cancels any pending action and schedules the new one on the main thread after 500 ms,
 * so only the last call in a burst runs; ON_STOP cancels pending work.
 */
package com.alnolin.common.legolife.ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 依撥打時間差忽略 View event
 */
class DebounceJob (
    lifecycle: Lifecycle
) : LifecycleObserver {
    private val scope = CoroutineScope(Dispatchers.Default)

    init {
        lifecycle.addObserver(this)
    }

    fun doDebounced(action: () -> Unit) {
        // Cancels children only, leaving the scope usable for the next launch.
        scope.coroutineContext.cancelChildren()
        scope.launch(Dispatchers.Default) {
            delay(500L)
            withContext(Dispatchers.Main) {
                action()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun clearOnStop() = scope.coroutineContext.cancelChildren()
}
