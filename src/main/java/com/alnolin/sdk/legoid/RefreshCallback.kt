/*
 * Finishes a RefreshActivity once user info has been fetched. Success sets RESULT_OK. Failure goes
 * through RefreshActivity.handleRefreshFailed with an "Invalid user." exception, which gives
 * result code 3.
 */
package com.alnolin.sdk.legoid

import android.app.Activity
import app.auth.AppAuthManager
import app.auth.LegoIdException
import app.auth.LegoIdManager

class RefreshCallback(private val activity: RefreshActivity) : AppAuthManager.CompletionCallback {
    override fun onSuccess() {
        LegoIdManager.getLogger().r("RefreshActivity", "onRefreshSucceeded")
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }

    override fun onFailure() {
        val failureException = LegoIdException(fallbackMessage = "Invalid user.")
        RefreshActivity.handleRefreshFailed(activity, failureException)
    }
}
