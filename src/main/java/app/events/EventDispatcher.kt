/*
 * Delivers each user event to a list of handlers, one after another. The constructor registers
 * nine handlers in a fixed order, addListener appends more at the end, and onEvent walks the
 * shared list in that order.
 */
package app.events

import app.auth.LegoIdEventListener
import app.auth.UserEvent
import notification.ui.NotificationPreferenceListener
import app.tracking.AccountTypeTracker
import app.tracking.AppStateSyncHandler
import app.tracking.DataInvalidator
import app.tracking.EprivacyHandler
import app.tracking.LoginStateHandler
import app.tracking.NotificationStateSyncHandler
import app.tracking.TrackingConsentHandler
import user.UserRepository

/**
 * Forwards user events to every registered listener.
 */
class EventDispatcher internal constructor(
    userRepository: UserRepository,
    legoTrackingProfileUpdater: TrackingConsentHandler,
    userAccountTypeTracking: AccountTypeTracker,
    logoutEventHandler: LoginStateHandler,
    dataInvalidator: DataInvalidator,
    appStateSyncHandler: AppStateSyncHandler,
    notificationSyncHandler: NotificationStateSyncHandler,
    localNotificationHandler: NotificationPreferenceListener,
    ePrivacyHandler: EprivacyHandler
) : LegoIdEventListener {

    /**
     * Keeps insertion order and has no duplicate check, so a listener added twice receives each
     * event twice.
     */
    val listeners = mutableListOf<Listener>()

    /**
     * The order below is the delivery order.
     */
    init {
        addListener(userRepository)
        addListener(legoTrackingProfileUpdater)
        addListener(userAccountTypeTracking)
        addListener(logoutEventHandler)
        addListener(dataInvalidator)
        addListener(appStateSyncHandler)
        addListener(notificationSyncHandler)
        addListener(localNotificationHandler)
        addListener(ePrivacyHandler)
    }

    override fun onEvent(event: UserEvent) {
        // Delivery is synchronous, so an exception thrown by one listener stops delivery to the
        // listeners after it.
        listeners.forEach { it.onEvent(event) }
    }

    @Suppress("WeakerAccess")
    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    interface Listener {
        fun onEvent(event: UserEvent)
    }

}
