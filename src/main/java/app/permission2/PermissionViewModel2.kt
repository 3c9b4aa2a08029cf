package app.permission2

import androidx.lifecycle.c1_2
import androidx.lifecycle.k0_2
import livedata.ConsumableEvent

class PermissionViewModel: c1_2() {
    /**
     * Starts as a not-granted event so observers see false before any result.
     */
    val granted: k0_2<ConsumableEvent<Boolean>> = k0_2(ConsumableEvent(false))
}
