/*
 * Handles the buttons of the permanent-denial dialog. Confirming just finishes the handler
 * activity, while cancelling opens this app's system details settings page and then finishes the
 * handler activity.
 */
package com.alnolin.common.legolife.ui.interfaces

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.alnolin.common.legolife.ui.dialogs.ConfirmDialog

class SettingsRedirectListener(private val activity: PermissionHandlerActivity):
    ConfirmDialog.ConfirmationDialogListener() {

    override fun onConfirm() {
        PermissionHandlerActivity.finishActivity(activity)
    }

    override fun onCancel() {

        // A package-scheme URI carrying the app's own package name selects this app's details
        // page.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.packageName, null)
        )
        // NEW_TASK lets the settings screen open in its own task, apart from the handler activity
        // that finishes right after.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        PermissionHandlerActivity.finishActivity(activity)
    }
}
