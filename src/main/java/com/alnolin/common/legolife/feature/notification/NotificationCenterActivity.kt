/*
 * Hosts the notification center: on first creation it shows NotificationCenterFragment, a back
 * press pops the fragment back stack or, once that is empty, returns to the declared parent
 * activity without animation, and a new intent carrying "clear_backstack" empties the back stack.
 */
package com.alnolin.common.legolife.feature.notification

import androidx.fragment.app.FragmentManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.app.NavUtils
import app.auth2.MainActivity
import notification.ui.NotificationCenterFragment
import infobanner2.navigateTo
import app.ui.viewmodel.Countable

class NotificationCenterActivity : MainActivity(), Countable {

    override val count = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped after recreation, when the fragment manager restores its own fragments, so the
        // page is not added twice.
        if (savedInstanceState == null) {
            navigateTo(NotificationCenterFragment(), pageId = 4)
        }

        onBackPressedDispatcher.addCallback(this) {
            // popBackStackImmediate returns false when there was nothing to pop.
            if (!supportFragmentManager.popBackStackImmediate()) {
                val upIntent = NavUtils.getParentActivityIntent(this@NotificationCenterActivity)
                if (upIntent != null) {
                    startActivity(upIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
                    overridePendingTransition(0, 0)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra("clear_backstack", false)) {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        overridePendingTransition(0, 0)
    }
}
