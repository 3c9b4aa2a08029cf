/*
 * Block that RegisterActivity passes to withSession: given a client, it turns the stored
 * authorization response into a code-for-token request and sends it through that client's
 * authService.
 */
package com.alnolin.sdk.legoid

import app.sdk.core.auth.AuthClient
import app.sdk.core.auth.TokenExchangeCallback
import app.sdk.core.auth.TokenResponseAdapter

import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.NoClientAuthentication

class TokenExchange(@JvmField val authResp: AuthorizationResponse,
                    @JvmField val activity: RegisterActivity?
): (AuthClient) -> Unit {
    override fun invoke(session: AuthClient) {
        val callback = TokenExchangeCallback(this, session)
        val service = session.authService
        // Exchange the authorization code for tokens
        val tokenRequest = authResp.createTokenExchangeRequest()
        // The request is sent with no client authentication, and its outcome goes through
        // TokenResponseAdapter to a TokenExchangeCallback built from this object and the session.
        service.performTokenRequest(tokenRequest, NoClientAuthentication.INSTANCE, TokenResponseAdapter(callback))
    }
}
