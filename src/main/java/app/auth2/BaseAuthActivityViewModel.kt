package app.auth2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.tracking.LoginStateHandler
import livedata.ConsumableEvent
import notifications.CheckUnreadNotificationUseCase

class BaseAuthActivityViewModel(
    logoutEventHandler: LoginStateHandler,
    val syncUseCase: CheckUnreadNotificationUseCase
) : ViewModel() {

    /**
     * Each value passes through unchanged, so observers get the handler's events exactly as
     * emitted.
     */
    val logoutEvents: LiveData<ConsumableEvent> = logoutEventHandler.userLiveData.map { user ->
        user
    }
}
