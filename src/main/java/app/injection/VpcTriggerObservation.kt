package app.injection

import app.config3.VpcContentIdentifier
import app.config3.VpcTriggerInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Keeps the identifier's registered-user flag in step with the current user while scope lives. */
internal fun VpcContentIdentifier.observeTriggerPageScroll(scope: CoroutineScope) {
    scope.launch {
        userRepository.getUserFlow().collect {
            VpcTriggerInitializer(it, this@observeTriggerPageScroll).initialize()
        }
    }
}
