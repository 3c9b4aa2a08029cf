package app.ui.viewmodel

import androidx.lifecycle.ViewModel as c1_2
import androidx.lifecycle.MutableLiveData as k0_2
import livedata.ConsumableEvent

class ResultViewModel : c1_2() {

    /**
     * Carries Unit wrapped in ConsumableEvent, so the emission itself is the whole signal.
     */
    val result = k0_2<ConsumableEvent<Unit>>()
}
