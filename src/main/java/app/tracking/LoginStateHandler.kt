package app.tracking

import androidx.lifecycle.MutableLiveData
import app.auth.UserEvent
import app.events.EventDispatcher
import livedata.ConsumableEvent
import user.UserRepository

/**
 * Reacts to user logouts by publishing a [ConsumableEvent] and clearing the current user.
 */
class LoginStateHandler(val userRepository: UserRepository) : EventDispatcher.Listener {

    val userLiveData = MutableLiveData<ConsumableEvent<Any>>()

    override fun onEvent(event: UserEvent) {
        if (event.user == null) {
            // Runs only on logout. setValue must be called on the main thread, so onEvent must run
            // there.
            userLiveData.value = ConsumableEvent(true)
            userRepository.currentUser.value = null
        }

    }
}
