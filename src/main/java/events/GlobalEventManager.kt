package events

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import livedata.ConsumableEvent

/**
 * App-wide bus for one-shot GlobalEvents: view models and services post, and the main activity
 * observes events and handles each one once.
 */
class GlobalEventManager {
    private val mutableEvents = MutableLiveData<ConsumableEvent<GlobalEvent>>()
    private val mainHandler = Handler(Looper.getMainLooper())
    val events: LiveData<ConsumableEvent<GlobalEvent>> = mutableEvents

    /**
     * Safe from any thread: the event reaches observers on the main thread.
     */
    fun post(event: GlobalEvent) {
        mainHandler.post { mutableEvents.value = ConsumableEvent(event) }
    }

    fun dispatch(event: GlobalEvent) = post(event)
}
