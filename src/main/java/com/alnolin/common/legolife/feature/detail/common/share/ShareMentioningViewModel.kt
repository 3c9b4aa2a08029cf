/*
 * Holds an event stream and a loading flag that starts as false, each exposed through a getter
 * over its private backing field.
 */
package com.alnolin.common.legolife.feature.detail.common.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.EventFlow

/**
 * Share events and loading state of [ShareMentioningActivity].
 */
class ShareMentioningViewModel : ViewModel() {

    private val _events: EventFlow<ShareEvent> = EventFlow()
    val events: EventFlow<ShareEvent> get() = _events

    private val _loading = MutableLiveData(false)
    /**
     * Exposed as MutableLiveData, so the bound layout and other callers can both read and set it.
     */
    val loading: MutableLiveData<Boolean> get() = _loading
}
