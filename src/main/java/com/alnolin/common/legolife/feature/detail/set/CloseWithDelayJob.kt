/*
 * Waits 900 ms, then posts a one-time NavigateBack event to the view model's UI events.
 */
package com.alnolin.common.legolife.feature.detail.set

import kotlinx.coroutines.delay
import livedata.ConsumableEvent

class CloseWithDelayJob(protected val viewModel: SetDetailViewModel) {

    suspend fun run() {
        delay(900)
        viewModel.uiEvents.value = ConsumableEvent(SetDetailViewModel.UiEvent.NavigateBack)
    }
}
