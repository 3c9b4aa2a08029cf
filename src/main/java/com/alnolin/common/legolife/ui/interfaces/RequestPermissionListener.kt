/*
 * Confirming the rationale dialog issues the camera request with code 1, which
 * PermissionHandlerActivity.onRequestPermissionsResult handles; cancelling does nothing here.
 */
package com.alnolin.common.legolife.ui.interfaces

import android.Manifest
import androidx.core.app.ActivityCompat
import com.alnolin.common.legolife.ui.dialogs.ConfirmDialog

class RequestPermissionListener(private val activity: PermissionHandlerActivity):
    ConfirmDialog.ConfirmationDialogListener() {
    override fun onConfirm() {
        // request code 1 is the camera permission request
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.CAMERA),
            1
        )
    }

    override fun onCancel() {
    }
}
