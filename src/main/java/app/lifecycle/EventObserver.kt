package app.lifecycle

import androidx.lifecycle.Observer
import livedata.ConsumableEvent

/**
 * Observes one-shot events: each event's content reaches onEvent only the first time it is seen,
 * so a re-delivered event (after a configuration change, say) is not handled twice.
 */
class EventObserver<T>(private val onEvent: (T?) -> Unit) : Observer<ConsumableEvent<T>> {
    override fun onChanged(value: ConsumableEvent<T>) {
        value.getContentIfNotHandled()?.let { onEvent(it) }
    }
}
