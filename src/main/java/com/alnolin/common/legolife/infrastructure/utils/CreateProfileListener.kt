/*
 * Routes the create-profile incentive dialog's buttons: confirming opens profile creation on the
 * activity, and cancelling dismisses the activity's dialog.
 */
package com.alnolin.common.legolife.infrastructure.utils

import com.alnolin.common.legolife.ui.dialogs.ConfirmDialog
import com.alnolin.common.legolife.ui.interfaces.BaseActivity

class CreateProfileListener(private val activity: BaseActivity) :ConfirmDialog.ConfirmationDialogListener(){

    override fun onConfirm() {
        activity.openCreateProfile()
    }

    override fun onCancel() {
        activity.dismissDialog()
    }

}
