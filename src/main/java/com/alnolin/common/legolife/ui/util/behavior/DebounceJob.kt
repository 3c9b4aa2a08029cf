package com.alnolin.common.legolife.ui.util.behavior

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Prevents code from being run multiple times in a certain interval. Avoids lengthy
 * logic to be performed multiple times, for example, if you try to save a progress to disk disk every 500 ms.
 * [doDebounced] will delete a previous request and start counting from 0 again.
 *
 * In Rx the same behavior is known as debounce.
 */
class DebounceJob(
    lifecycle: Lifecycle,
    private val cancelLifeCycleEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
) : LifecycleEventObserver {
    /**
     * Only children are ever cancelled, never the scope, so doDebounced keeps working after a
     * cancel event.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    init {
        lifecycle.addObserver(this)
    }

    /**
     * Each call drops the pending block. With interval 500, calls at 0 ms and 300 ms run the block
     * once, at about 800 ms.
     */
    fun doDebounced(interval: Long, block: () -> Unit) {
        scope.coroutineContext.cancelChildren()
        scope.launch(Dispatchers.Default) {
            delay(interval)
            // The block always runs on the main thread.
            withContext(Dispatchers.Main) {
                block()
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Drops a pending block without running it. The observer stays registered.
        if (event == cancelLifeCycleEvent) {
            scope.coroutineContext.cancelChildren()
        }
    }
}
