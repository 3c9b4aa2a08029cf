/*
 * Exchanges the authorization code from a completed authorization response for tokens. It copies
 * the configuration, client id, redirect URI, code verifier and nonce from the original request
 * into a TokenRequest. It then sends that request through the session's service wrapper, with a
 * TokenCallback that passes the result to TokenExchangeResponseHandler.
 */
package app.auth

import android.text.TextUtils

import net.openid.appauth.Preconditions

import com.alnolin.sdk.legoid.AuthenticationActivity

import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenRequest

import net.openid.appauth.CodeVerifierUtil

import java.util.Collections

internal class ExchangeCodeFunction(
    private val authResponse: AuthorizationResponse,
    private val activity: AuthenticationActivity
) : (AppAuthManager) -> Unit {
    override fun invoke(session: AppAuthManager) {
        val response = authResponse
        val handler = TokenExchangeResponseHandler(activity, session)

        val emptyMap: Map<String, String> = Collections.emptyMap()
        Preconditions.checkNotNull(emptyMap, "additionalExchangeParameters cannot be null")
        val grantType: String
        val code = response.authorizationCode
        // Without a code there is nothing to exchange, so this throws before any request is built.
        if (code == null) {
            throw IllegalStateException("authorizationCode not available for exchange request")
        } else {
            grantType = "authorization_code"
        }
        val request = response.request
        val builder = TokenRequest.Builder(request.configuration, request.clientId)

        Preconditions.checkNotEmpty("authorization_code", "grantType cannot be null or empty")
        builder.setGrantType(grantType)

        val redirectUri = request.redirectUri
        // A redirect URI, when present, must carry a scheme; a null redirect URI is passed on
        // unchecked.
        if (redirectUri != null) {
            Preconditions.checkNotNull(redirectUri.scheme, "redirectUri must have a scheme")
        }
        builder.setRedirectUri(redirectUri)
        val codeVerifier = request.codeVerifier
        // The verifier is validated only when PKCE was used; a null verifier is set as is.
        if (codeVerifier != null) {
            CodeVerifierUtil.checkCodeVerifier(codeVerifier)
        }
        builder.setCodeVerifier(codeVerifier)

        Preconditions.checkNullOrNotEmpty(code, "authorization code must not be empty")
        builder.setAuthorizationCode(code)

        builder.setAdditionalParameters(emptyMap)

        val nonce = request.nonce
        // An empty or null nonce is sent as null.
        if (TextUtils.isEmpty(nonce)) {
            builder.setNonce(null)
        } else {
            builder.setNonce(nonce)
        }
        val tokenRequest = builder.build()
        val callback = TokenCallback(handler, 1)
        session.appAuthServiceWrapper.performTokenRequest(tokenRequest, callback)
    }
}
