/*
 * Confirming the profile-link dialog starts the same account-link flow as LinkAccountListener;
 * cancel is left to the base listener class.
 */
package com.alnolin.common.legolife.infrastructure.utils

import com.alnolin.common.legolife.ui.dialogs.ConfirmDialog
import com.alnolin.common.legolife.ui.interfaces.BaseActivity

class LinkProfileListener(private val manager: IncentiveManager, private val activity: BaseActivity) :ConfirmDialog.ConfirmationDialogListener(){
    override fun onConfirm() {
        activity.startAccountLink()
    }
}
