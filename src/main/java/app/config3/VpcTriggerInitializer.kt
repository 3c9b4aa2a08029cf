package app.config3

import user.LegoLifeUser

class VpcTriggerInitializer(val userState: LegoLifeUser, val contentIdentifier: VpcContentIdentifier) {
    /**
     * The flag is copied once, so later registration changes need another call.
     */
    fun initialize() {
        // Trigger content is only matched while the user is not registered.
        contentIdentifier.hasRegisteredUser = userState.isRegistered
    }
}
