/*
 * Runs an external custom flow and turns its redirect into a result for the caller. onCreate loads
 * the flow intent from the launch extras or saved state, and the first onResume starts it. The
 * redirect comes back through onNewIntent, and the next onResume reads its URI. A cancel or
 * missing URI, an error parameter or a user-delete fragment each end in finishWithResult. Success
 * first hands off to RefreshActivity or AuthenticationActivity through resultLauncher, and that
 * child's result is forwarded unchanged.
 */
package com.alnolin.sdk.legoid

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.auth.CustomFlowException
import app.auth.LegoIdException
import app.auth.LegoIdManager

internal class CustomFlowActivity : AppCompatActivity() {

    /**
     * Flow to start on the first resume. Only restoreState sets it, so onResume depends on
     * onCreate having found it.
     */
    private lateinit var customFlowIntent: Intent

    /**
     * Set once the redirect has been acted on, so a later onResume, such as when a launched child
     * returns, does not launch a second time.
     */
    private var flowProcessed: Boolean = false
    /**
     * Saved in onSaveInstanceState so that a recreated activity does not start the flow again.
     */
    private var flowStarted: Boolean = false

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. The child's code and data are passed straight to the caller.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        finishWithResult(activityResult.data, activityResult.resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            restoreState(intent.extras)
        } else {
            restoreState(savedInstanceState)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The redirect arrives here and onResume reads it from getIntent, so the stored intent
        // must be replaced.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        when {
            !flowStarted -> {
                startActivity(customFlowIntent)
                flowStarted = true
            }
            // Reached on any resume after the flow has started. Having no redirect data, or a
            // fragment containing reason=cancel, counts as the user cancelling.
            intent.getData() == null || intent.getData()?.encodedFragment?.contains("reason=cancel") == true -> {
                val legoIdLogger = LegoIdManager.getLogger()
                val tag = "CustomFlowActivity"
                val message = "Custom flow canceled by user"
                legoIdLogger.r(tag, message)
                val cancelTemplate = CustomFlowException.Cancelled.USER_CANCELLED
                val customFlowCancelled = CustomFlowException(
                    cancelTemplate.type,
                    cancelTemplate.code,
                    cancelTemplate.error,
                    cancelTemplate.errorDescription,
                    cancelTemplate.errorUri,
                    null
                )
                // Called with no callback, and skipped when no app-auth manager exists.
                LegoIdManager.getAppAuthManager()?.fetchUserInfo(null)
                finishWithResult(LegoIdException(cause = customFlowCancelled).toIntent(), Activity.RESULT_CANCELED)
            }
            !flowProcessed -> {
                val responseData = intent.data ?: return
                // For example, a redirect ending in ?error=access_denied finishes with result code
                // 3 carrying that value.
                if (responseData.getQueryParameterNames().contains("error")) {
                    val errorMessage = responseData.getQueryParameter("error")
                    LegoIdManager.getLogger().r("CustomFlowActivity", "Error in custom flow $errorMessage")
                    handleCustomFlowError(errorMessage!!)
                } else {
                    flowProcessed = true
                    // The path of the started flow, not of the redirect, picks the follow-up. The
                    // /getyourparents check comes first, so for that path the fragment and the
                    // refresh flag are never read.
                    val requestPath = customFlowIntent.data!!.path!!
                    when {
                        requestPath.startsWith(prefix = "/getyourparents") -> resultLauncher.launch(Intent(this, RefreshActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION), null)
                        responseData.encodedFragment?.contains("reason=userdelete") == true -> finishWithResult(null, 2452)
                        responseData.getBooleanQueryParameter("refresh", false) -> resultLauncher.launch(Intent(this, RefreshActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION), null)
                        else -> {
                            // promptValue is fixed, so the login activity is always started with
                            // promptLogin set to none.
                            val promptValue = "none"
                            val ottValue: String? = null
                            val loginIntent = Intent(this, AuthenticationActivity::class.java)
                            if (!TextUtils.isEmpty(promptValue)) {
                                loginIntent.putExtra("promptLogin", promptValue)
                            }
                            if (!TextUtils.isEmpty(ottValue)) {
                                loginIntent.putExtra("ott", ottValue)
                            }
                            resultLauncher.launch(loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION), null)
                        }
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("customFlowStarted", flowStarted)
        outState.putParcelable("customFlowIntent", customFlowIntent)
    }

    private fun handleCustomFlowError(errorMessage: String) {
        LegoIdManager.getLogger().s("CustomFlowActivity", "handleCustomFlowError: $errorMessage")
        finishWithResult(LegoIdException(fallbackMessage = errorMessage).toIntent(), 3)
    }

    /**
     * Reads the keys written by onSaveInstanceState. On first launch the caller's extras must
     * carry a parcelable under customFlowIntent. A null bundle finishes with result code 3.
     */
    fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            LegoIdManager.getLogger().t("CustomFlowActivity", "No stored state - unable to handle response")
            finishWithResult(LegoIdException(fallbackMessage = "No stored state - unable to handle response").toIntent(), 3)
        } else {
            customFlowIntent = savedInstanceState.getParcelable("customFlowIntent")!!
            flowStarted = savedInstanceState.getBoolean("customFlowStarted", false)
        }
    }

    /**
     * A null intent sets the code alone. The zero transitions suppress the exit animation.
     */
    fun finishWithResult(intent: Intent?, resultCode: Int) {
        intent?.let { result ->
            setResult(resultCode, result)
        } ?: setResult(resultCode)
        finish()
        overridePendingTransition(0, 0)
    }
}
