package app.auth2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.tracking.LoginStateHandler
import livedata.ConsumableEvent
import notifications.CheckForUnreadNotificationUseCase

class BaseAuthActivityViewModel(
    logoutEventHandler: LoginStateHandler,
    val syncUseCase: CheckForUnreadNotificationUseCase
) : ViewModel() {

    /**
     * Each value passes through unchanged, so observers get the handler's events exactly as
     * emitted.
     */
    val logoutEvents: LiveData<ConsumableEvent<Any>> = logoutEventHandler.userLiveData.map { user ->
        user
    }

    /**
     * Syncs the unread-notification state; an ended session answers unauthorized, which the
     * activities turn into the logout dialog.
     */
    fun checkSession() {
        viewModelScope.launch { syncUnreadNotificationState(this@BaseAuthActivityViewModel) }
    }
}
