package animation

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.popBackStackIfAttached

/**
 * The up/back button of a fragment screen: a click leaves the screen. The kind names the screen
 * that set it (13 reposts, 17 notification settings).
 */
class ErrorRetryListener(val kind: Int, val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.popBackStackIfAttached()
    }
}
