/*
 * Refreshes tokens without UI. On first creation it builds a refresh request from the current auth
 * state, sends it and hands the reply to TokenResponseHandler. A preset authState is used
 * directly. Otherwise LegoIdManager.initAppAuthManager is called with a StateUpdateHandler that
 * holds the same start function.
 */
package com.alnolin.sdk.legoid

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.auth.AppAuthManager
import app.auth.AuthResultHandler
import app.auth.LegoIdException
import app.auth.LegoIdManager
import app.auth.StateUpdateHandler
import java.util.Collections

class RefreshActivity : AppCompatActivity() {

    internal var authState: AppAuthManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on first creation, so a recreated activity does not send a second request.
        if (savedInstanceState == null) {
            val refreshStartHandler = fun(initializedAuthManager: AppAuthManager) {
                val tokenResponseHandler = TokenResponseHandler(this, initializedAuthManager)
                initializedAuthManager.appAuthServiceWrapper.performTokenRequest(
                    initializedAuthManager.authStateManager.current.createTokenRefreshRequest(Collections.emptyMap())
                ) { tokenResponse, authException -> tokenResponseHandler(tokenResponse, authException) }
            }
            authState?.let {
                refreshStartHandler.invoke(it)
            } ?: LegoIdManager.initAppAuthManager(StateUpdateHandler(this, refreshStartHandler), AuthResultHandler(this))
        }
    }

    companion object {
        @JvmStatic
        fun handleRefreshFailed(activity: RefreshActivity, exception: LegoIdException) {
            LegoIdManager.getLogger().s("RefreshActivity", "onRefreshFailed: " + exception.getDescription())
            // Result code 3 with the exception in the intent is the failure result that
            // CustomFlowActivity forwards to its own caller.
            activity.setResult(3, exception.toIntent())
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }
    }

}
