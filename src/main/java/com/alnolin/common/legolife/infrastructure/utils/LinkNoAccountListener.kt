/*
 * Confirming the dialog shown when no link status exists opens profile creation; cancel keeps the
 * base listener's behaviour.
 */
package com.alnolin.common.legolife.infrastructure.utils

import com.alnolin.common.legolife.ui.dialogs.ConfirmDialog
import com.alnolin.common.legolife.ui.interfaces.BaseActivity

class LinkNoAccountListener(private val activity: BaseActivity):ConfirmDialog.ConfirmationDialogListener(){
    override fun onConfirm() {
        activity.openCreateProfile()
    }

}
