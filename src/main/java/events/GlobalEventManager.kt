package events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import livedata.ConsumableEvent

/**
 * App-wide bus for one-shot GlobalEvents: view models and services post, and the main activity
 * observes events and handles each one once.
 */
class GlobalEventManager {
    private val mutableEvents = MutableLiveData<ConsumableEvent<GlobalEvent>>()
    val events: LiveData<ConsumableEvent<GlobalEvent>> = mutableEvents

    /**
     * Safe from any thread: the event reaches observers on the main thread.
     */
    fun post(event: GlobalEvent) {
        mutableEvents.postValue(ConsumableEvent(event))
    }

    fun dispatch(event: GlobalEvent) = post(event)
}
