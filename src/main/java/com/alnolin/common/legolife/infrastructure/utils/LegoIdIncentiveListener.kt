/*
 * Handles the incentive dialog's buttons: confirming opens sign-in, while cancelling shows the
 * tracked warning dialog through the manager instead of just closing.
 */
package com.alnolin.common.legolife.infrastructure.utils

import com.alnolin.common.legolife.ui.dialogs.ConfirmDialog
import com.alnolin.common.legolife.ui.interfaces.BaseActivity

class LegoIdIncentiveListener(private val manager: IncentiveManager, private val activity: BaseActivity):ConfirmDialog.ConfirmationDialogListener(){
    override fun onConfirm() {
        activity.openLegoIdSignIn()
    }

    override fun onCancel() {
        IncentiveManager.showWarning(manager, activity)
    }
}
