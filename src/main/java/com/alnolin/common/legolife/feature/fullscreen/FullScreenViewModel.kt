/*
 * Relays key-driven playback and direction commands from the activity to collectors of its event
 * flow.
 */
package com.alnolin.common.legolife.feature.fullscreen

import androidx.lifecycle.ViewModel
import app.ui.EventFlow

class FullScreenViewModel : ViewModel() {

    val events = EventFlow<FullScreenEvent>()
    fun sendEvent(event: FullScreenEvent) {
        // tryEmit does not suspend, so this can be called straight from key handling.
        events.tryEmit(event)
    }

    sealed class FullScreenEvent {
        object TogglePlaybackEvent : FullScreenEvent()
        object RightEvent : FullScreenEvent()
        object LeftEvent : FullScreenEvent()
        object UpEvent : FullScreenEvent()
        object DownEvent : FullScreenEvent()
    }
}
