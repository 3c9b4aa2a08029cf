package productregistration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import livedata.ConsumableEvent

/**
 * A helper ViewModel to share a boolean state between fragments.
 */
class ScanSharedStateViewModel : ViewModel() {
    /**
     * The shared state, wrapped in a [ConsumableEvent]; initially `false`.
     */
    val state = MutableLiveData(ConsumableEvent(false))
}
