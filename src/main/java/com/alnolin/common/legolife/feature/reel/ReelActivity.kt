/*
 * Hosts the reel detail screen: it adds ReelDetailFragment only on a fresh start, answers back
 * presses with an exit dialog whose bottom action closes the whole task, and empties the back
 * stack when a new intent asks for it.
 */
package com.alnolin.common.legolife.feature.reel

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.FragmentManager
import app.dialog.DialogFactory
import app.ui.replaceFragment
import util.AppUtils.Companion.ensureFragmentAdded
import app.ui.viewmodel.Countable
import reel.ReelBaseActivity
import reel.ReelDetailFragment

class ReelActivity : ReelBaseActivity(), Countable {

    private val reelIndex = 5

    override val count: Int get() = reelIndex

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the existing fragment, so adding one again
        // here would duplicate it.
        if (savedInstanceState == null) {
            replaceFragment(ReelDetailFragment())
        }

        onBackPressedDispatcher.addCallback(this) {
            if (!supportFragmentManager.isStateSaved) {
                val exitDialogFragment = DialogFactory.createAppExitDialog(resources)
                exitDialogFragment.onBottomAction = {
                    finishAffinity()
                }
                ensureFragmentAdded(exitDialogFragment, supportFragmentManager)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (intent.getBooleanExtra("clear_backstack", false)) {
            // Null with the inclusive flag pops every entry on the back stack.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // Zero for both animations turns off the transition when this running activity receives a
        // new intent.
        overridePendingTransition(0, 0)
    }
}
