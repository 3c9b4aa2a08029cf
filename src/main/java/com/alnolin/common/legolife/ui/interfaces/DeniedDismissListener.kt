/*
 * When the permission-denied dialog is dismissed, finishes PermissionHandlerActivity through its
 * companion, with the close transition suppressed.
 */
package com.alnolin.common.legolife.ui.interfaces

import com.alnolin.common.legolife.ui.dialogs.ConfirmDialog

class DeniedDismissListener(private val activity: PermissionHandlerActivity):
    ConfirmDialog.CustomDialogDismissListener {
    override fun customDialogDismissed() {
        PermissionHandlerActivity.finishActivity(activity)
    }
}
