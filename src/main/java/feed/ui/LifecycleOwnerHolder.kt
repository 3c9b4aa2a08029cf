/*
 * Offers a standalone LifecycleOwner whose registry is built lazily on first read of either
 * property.
 */
package feed.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class LifecycleOwnerHolder : LifecycleOwner {

    val lifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this).apply {
            // Runs once at creation, so observers see STARTED.
            handleLifecycleEvent(Lifecycle.Event.ON_START)
        }
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
