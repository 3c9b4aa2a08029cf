/*
 * Routes a settings button click by the action code fixed at construction. ACTION_LOGOUT sends a
 * local logout broadcast, and any other code asks the hosting BaseAuthActivity to present VPC.
 */
package app.profile.settings

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.auth2.BaseAuthActivity

class ActionClickListener(private val fragment: ProfileSettingsFragment, private val action: Int) : View.OnClickListener {

    companion object {
        const val ACTION_LOGOUT = 0
        const val ACTION_REGISTER = 1
    }

    override fun onClick(v: View?) {
        when (action) {
            ACTION_LOGOUT -> {
                // The local manager keeps the broadcast inside this process.
                LocalBroadcastManager.getInstance(fragment.requireContext())
                    .sendBroadcast(Intent("intent_action_logout"))
            }
            else -> {
                (fragment.activity as? BaseAuthActivity)?.presentVPC()
            }
        }
    }
}
