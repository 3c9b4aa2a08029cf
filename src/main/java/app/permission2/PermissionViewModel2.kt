/*
 * Holds a shared granted result as LiveData, starting with an event that wraps false.
 */
package app.permission2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import livedata.ConsumableEvent

class SharedPermissionViewModel: ViewModel() {
    val granted: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData(ConsumableEvent(false))
}
