/*
 * Handles the reply to a refresh request. A null response fails the refresh, whatever the
 * exception. Otherwise the held auth state is updated with the response and exception and stored
 * back. User info is then fetched with a RefreshCallback, which finishes the activity.
 */
package com.alnolin.sdk.legoid

import app.auth.AppAuthManager
import app.auth.AuthStateHolder
import app.auth.LegoIdException
import net.openid.appauth.AuthorizationException
import net.openid.appauth.TokenResponse

class TokenResponseHandler(private val activity: RefreshActivity, private val authState: AppAuthManager) : (TokenResponse?, AuthorizationException?) -> Unit {
    override
    fun invoke(tokenResponse: TokenResponse?, authException: AuthorizationException?) {
        when (tokenResponse) {
            null -> RefreshActivity.handleRefreshFailed(activity, LegoIdException(fallbackMessage = "Invalid token response."))
            else -> {
                val authStateHolder = AuthStateHolder.Factory.getInstance(activity)
                val currentAuthState = authStateHolder.current
                currentAuthState.update(tokenResponse, authException)
                // Written back with replace before user info is fetched.
                authStateHolder.replace(currentAuthState)
                authState.fetchUserInfo(RefreshCallback(activity))
            }
        }
    }
}
