/*
 * When the camera rationale dialog is dismissed, finishes the handler activity, ending the flow
 * without a permission request.
 */
package com.alnolin.common.legolife.ui.interfaces

import com.alnolin.common.legolife.ui.dialogs.ConfirmDialog

class RationaleDismissListener(private val activity: PermissionHandlerActivity):
    ConfirmDialog.CustomDialogDismissListener {
    override fun customDialogDismissed() {
        PermissionHandlerActivity.finishActivity(activity)
    }

}
