/*
 * Unlike CreateProfileListener, confirming the warning only dismisses the dialog, while cancelling
 * sends the user back to sign-in.
 */
package com.alnolin.common.legolife.infrastructure.utils

import com.alnolin.common.legolife.ui.dialogs.ConfirmDialog
import com.alnolin.common.legolife.ui.interfaces.BaseActivity

class WarningDialogListener(private val activity: BaseActivity) :ConfirmDialog.ConfirmationDialogListener(){

    override fun onConfirm() {
        activity.dismissDialog()
    }

    override fun onCancel() {
        activity.openLegoIdSignIn()
    }

}
