package app.search2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alnolin.common.legolife.feature.search.SearchTarget
import livedata.ConsumableEvent

class SearchViewModel : ViewModel() {
    /**
     * Search target submitted by the user, wrapped in a [ConsumableEvent].
     */
    val results: MutableLiveData<ConsumableEvent<SearchTarget>> = MutableLiveData()

    /**
     * Submits the search target chosen by the user.
     *
     * @param value Value submitted by the user.
     */
    fun submitResult(value: SearchTarget) {
        // Each submission gets a new ConsumableEvent, even when the same target is submitted
        // twice.
        results.setValue(ConsumableEvent(value))
    }
}
