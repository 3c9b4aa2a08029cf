/*
 * Receives the token exchange result. With a response, it merges the response into the stored auth
 * state and fetches user info, whose outcome AuthCompletionCallback handles. Without a response,
 * it resets the state and finishes with code 3.
 */
package app.auth

import com.alnolin.sdk.legoid.AuthenticationActivity

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.TokenResponse

internal class TokenExchangeResponseHandler(
    private val activity: AuthenticationActivity,
    private val session: AppAuthManager
) : (TokenResponse?, AuthorizationException?) -> Unit {
    override fun invoke(response: TokenResponse?, exception: AuthorizationException?) {
        if (response != null) {
            val authState = AuthStateHolder.Factory.getInstance(activity)
            val state = authState.getCurrent()
            state.update(response, exception)
            // The state is replaced after the update so the stored state holds the new tokens
            // before user info is requested.
            authState.replace(state)

            session.fetchUserInfo(AuthCompletionCallback(activity, session))
        } else {
            val reason = "Invalid token response."
            session.authStateManager.replace(AuthState(session.browserAuthService))
            val e = LegoIdException(fallbackMessage = reason)
            activity.finishWithResult(3, e)
        }
    }
}
