package app.permission2

import androidx.lifecycle.ViewModel as c1_2
import androidx.lifecycle.MutableLiveData as k0_2
import livedata.ConsumableEvent

class SharedPermissionViewModel: c1_2() {
    /**
     * Starts as a not-granted event so observers see false before any result.
     */
    val granted: k0_2<ConsumableEvent<Boolean>> = k0_2(ConsumableEvent(false))
}
