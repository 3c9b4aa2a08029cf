package start

import com.alnolin.common.legolife.ui.interfaces.startscreen.StartScreenActivity

/**
 * What the start screen does once a browser for LEGO ID is known to be there: it starts the
 * sign-up of a new (child) account, the way a visitor without a user begins.
 */
class AvailableBrowserCallback(private val activity: StartScreenActivity) : () -> Unit {
    override fun invoke() {
        activity.presentRegistration()
    }
}
