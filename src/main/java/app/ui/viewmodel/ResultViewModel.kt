/*
 * Publishes a result that carries no payload, as a ConsumableEvent of Unit held in
 * MutableLiveData.
 */
package app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import livedata.ConsumableEvent

class ResultViewModel : ViewModel() {

    val result = MutableLiveData<ConsumableEvent<Unit>>()
}
