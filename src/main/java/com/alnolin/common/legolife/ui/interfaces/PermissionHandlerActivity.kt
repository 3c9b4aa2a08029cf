/*
 * Runs as a screen with no layout that obtains the camera permission and then launches an Intent
 * handed to it as an extra. onCreate checks the grant: if it is already granted, it goes straight
 * on; otherwise it either shows a rationale dialog, whose confirm listener issues the request, or
 * asks directly. onRequestPermissionsResult then proceeds, closes, or shows a denial dialog
 * offering the app settings. Finishing goes through the private closeActivity, and the dialog
 * listener classes reach it through finishActivity.
 */
package com.alnolin.common.legolife.ui.interfaces

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.dialogs.ConfirmDialog
import com.alnolin.common.legolife.ui.dialogs.DialogType

class PermissionHandlerActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate with zero resources so the activity opens with no enter
        // transition, matching the zero-animation finish in closeActivity.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // True after an earlier ordinary denial. The rationale dialog is shown, and the
            // request waits for its confirm button, while dismissing the dialog finishes the
            // activity.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                // Permission is not granted
                ConfirmDialog.Builder()
                    .setType(DialogType.INFO)
                    .setTitle(resources.getString(R.string.permissionDialog_accessToCameraTitle))
                    .setDescriptionTop(resources.getString(R.string.permissionDialog_accessToCameraDescriptionTop))
                    .setDescriptionBottom(resources.getString(R.string.permissionDialog_accessToCameraDescriptionBottom))
                    .setIcon(R.drawable.ic_popup_access_camera)
                    .setLeftButton(resources.getString(R.string.permissionDialog_accessToCameraActionButton))
                    .build().setConfirmationListener(RequestPermissionListener(this))
                    .setDismissListener(RationaleDismissListener(this))
                    .show(this.supportFragmentManager)
            } else {
                // request code 1 is the camera permission request
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    1
                )
            }
        } else {
            proceedAfterGrant()
        }
    }

    /**
     * Only request code 1 is handled, matching both request sites (onCreate and
     * RequestPermissionListener); results for other codes are ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1 -> {
                // An empty result array, which Android delivers when the request interaction is
                // cancelled, is treated as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted, yay!
                    proceedAfterGrant()
                } else {
                    // After a denial, a false rationale means the user chose not to be asked
                    // again, so only the settings page can grant the permission. A true rationale
                    // means an ordinary denial, and the activity simply closes.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        // If show() returns false, the activity is closed at once instead of
                        // waiting on the dialog's listeners.
                        if (!ConfirmDialog.Builder()
                                .setType(DialogType.WARNING)
                                .setTitle(resources.getString(R.string.permissionDialog_deniedAllTitle))
                                .setDescriptionTop(resources.getString(R.string.permissionDialog_deniedCameraDescriptionTop))
                                .setDescriptionBottom(resources.getString(R.string.permissionDialog_deniedAllDescriptionBottom))
                                .setIcon(R.drawable.ic_popup_access_camera)
                                .setLeftButton(resources.getString(R.string.permissionDialog_deniedAllActionLeft))
                                .setRightButton(resources.getString(R.string.permissionDialog_deniedAllActionRight))
                                .build().setConfirmationListener(SettingsRedirectListener(this))
                                .setDismissListener(DeniedDismissListener(this))
                                .show(this.supportFragmentManager)
                        ) {
                            closeActivity(this)
                        }
                    } else {
                        closeActivity(this)
                    }
                }
            }
        }
    }

    /**
     * finish() only queues the close, so startActivity still runs from this activity afterwards.
     */
    private fun proceedAfterGrant() {
        // We close the activity (as it was a "process dialog") and launch the activity passed via the parcelable object

        closeActivity(this) // before proceeding after granted permission
        // The Intent is the one stored under EXTRA_AFTER_INTENT by createIntent.
        startActivity(intent.getParcelableExtra(EXTRA_AFTER_INTENT))
    }

    companion object {

        const val EXTRA_AFTER_INTENT = "afterPermissionGrantedIntent"

        /**
         * Callers start the returned Intent instead of their target. For example,
         * createIntent(ctx, cameraIntent) reaches cameraIntent only once the camera permission is
         * granted.
         */
        fun createIntent(context: Context, afterPermissionGrantedIntent: Intent): Intent {
            return Intent(context, PermissionHandlerActivity::class.java).putExtra(
                EXTRA_AFTER_INTENT,
                afterPermissionGrantedIntent
            )
        }

        /**
         * Public entry point for the dialog listener classes, which cannot call the private
         * closeActivity.
         */
        fun finishActivity(activity: AppCompatActivity){
            closeActivity(activity)
        }

        /**
         * The transition override must come right after finish() to affect this close.
         */
        private fun closeActivity(activity: AppCompatActivity){
            activity.finish()
            // ohne Animationen
            activity.overridePendingTransition(0,0)
        }
    }
}
