/*
 * Handles two broadcast actions. Each one sets two opposite flags on the application class and
 * then opens ForceUpdateActivity; any other action is ignored.
 */
package app.forceupdate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.ui.interfaces.forceupdate.ForceUpdateActivity

class ForceUpdateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "KILL_SWITCH_ACTION" -> {
                LEGOLifeApplication.isForceUpdate = false
                // The kill switch leaves forceUpdateRequired true and isForceUpdate false, and
                // FORCE_UPDATE_ACTION below sets the reverse.
                LEGOLifeApplication.forceUpdateRequired = true
                // NEW_TASK is needed to start an activity from a receiver context, and CLEAR_TASK
                // empties the existing task first.
                context.startActivity(Intent(context, ForceUpdateActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            "FORCE_UPDATE_ACTION" -> {
                LEGOLifeApplication.isForceUpdate = true
                LEGOLifeApplication.forceUpdateRequired = false
                context.startActivity(Intent(context, ForceUpdateActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
