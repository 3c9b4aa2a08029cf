/*
 * Observable add-comment state: a loading flag starting false, plus error and success events
 * wrapped in ConsumableEvent.
 */
package app.comments.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AddCommentViewModel: ViewModel() {
    val isLoading = MutableLiveData(false)
    val errorEvents = MutableLiveData<livedata.ConsumableEvent<Unit>>()
    val successEvents = MutableLiveData<livedata.ConsumableEvent<Unit>>()
}
