/*
 * Waits for a signed-in user, then asks the activity's permission manager to run a permission
 * request, and each outcome ends the proxy activity. When access is granted, the proxy's own
 * intent is forwarded to the upload flow screen. When access is denied or a rationale is needed,
 * the user sees a toast instead. The invoke call must run in a coroutine, because it suspends
 * until the user flow emits a non-null value.
 */
package com.alnolin.common.legolife.feature.upload

import android.widget.Toast
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.permission.PermissionRequest
import com.alnolin.common.legolife.R
import user.LegoLifeUser

internal class UploadPermissionCoroutine(
    private val activity: UploadIntentProxyActivity
) {
    suspend operator fun invoke() {
        // Waits for the current user before the permission request is made
        val user: LegoLifeUser = activity.userRepository.userFlow.filterNotNull().first()

        activity.permissionManager.handleAction(
            PermissionRequest(
                PermissionRequest.Builder(1).apply {
                    // Retargeting the existing intent keeps its extras for the upload flow, and
                    // finishing removes the proxy from the back stack.
                    onGranted = {
                        activity.intent.setClass(activity, UploadFlowActivity::class.java)
                        activity.startActivity(activity.intent)
                        activity.overridePendingTransition(0, 0)
                        activity.finish()
                    }

                    onDenied = {
                        Toast.makeText(activity, R.string.incentiveDialog_consentRevoked_title, Toast.LENGTH_LONG).show()
                        activity.finish()
                    }

                    // A rationale is handled the same way as a denial, so the request is never
                    // retried here.
                    onRationale = {
                        Toast.makeText(activity, R.string.incentiveDialog_consentRevoked_title, Toast.LENGTH_LONG).show()
                        activity.finish()
                    }
                }
            )
        )
    }
}
