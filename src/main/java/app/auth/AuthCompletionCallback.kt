/*
 * Closes the authentication activity when the session's completion callback fires: success returns
 * RESULT_OK, and failure returns result code 3 with an error.
 */
package app.auth

import android.app.Activity

import com.alnolin.sdk.legoid.AuthenticationActivity

import net.openid.appauth.AuthState

internal class AuthCompletionCallback(
    private val activity: AuthenticationActivity,
    private val session: AppAuthManager
) : AppAuthManager.CompletionCallback {
    override fun onSuccess() {
        LegoIdManager.getLogger().r("AuthenticationActivity", "onAuthenticationSucceeded")
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }

    override fun onFailure() {
        // Swaps in a fresh AuthState so that a failed sign-in does not keep its tokens.
        session.authStateManager.replace(AuthState(session.browserAuthService))
        val e = LegoIdException(fallbackMessage = "Invalid user.")
        activity.finishWithResult(3, e)
    }
}
