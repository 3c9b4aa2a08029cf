/*
 * Function object that starts an activity with optional options; startActivityThrottled builds one
 * and invokes it only after its throttle check.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class StartActivityAction(private val activity: AppCompatActivity, private val intent: Intent, private val options: Bundle?) : () -> Unit {
    override fun invoke() {
        activity.startActivity(intent, options)
    }
}
