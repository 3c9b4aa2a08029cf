package app.startup

import android.app.Application

/**
 * Keeps the running application from the moment it is constructed, before onCreate.
 */
class ApplicationTracker(application: Application) {

    init {
        Companion.application = application
    }

    companion object {
        var application: Application? = null
            private set
    }
}
