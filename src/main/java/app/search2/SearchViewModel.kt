package app.search2

import androidx.lifecycle.MutableLiveData as k0_2
import androidx.lifecycle.ViewModel as c1_2
import com.alnolin.common.legolife.feature.search.SearchTarget
import livedata.ConsumableEvent

class SearchViewModel : c1_2() {
    /**
     * Search target submitted by the user, wrapped in a [ConsumableEvent].
     */
    val results: k0_2<ConsumableEvent<SearchTarget>> = k0_2()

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
