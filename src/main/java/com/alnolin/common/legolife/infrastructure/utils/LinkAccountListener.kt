/*
 * Confirming the account-link dialog starts account linking on the activity; cancel is left to the
 * base listener class.
 */
package com.alnolin.common.legolife.infrastructure.utils

import com.alnolin.common.legolife.ui.dialogs.ConfirmDialog
import com.alnolin.common.legolife.ui.interfaces.BaseActivity

class LinkAccountListener(private val manager: IncentiveManager, private val activity: BaseActivity):ConfirmDialog.ConfirmationDialogListener(){
    override fun onConfirm() {
        activity.startAccountLink()
    }
}
