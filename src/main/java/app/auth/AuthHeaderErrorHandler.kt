/*
 * Handles a failed fresh-token request by releasing the latch first and then logging the
 * exception's message.
 */
package app.auth

import net.openid.appauth.AuthorizationException

import java.util.concurrent.CountDownLatch

class AuthHeaderErrorHandler(private val latch: CountDownLatch) : (AuthorizationException) -> Unit {
    override fun invoke(ex: AuthorizationException) {
        latch.countDown()
        LegoIdManager.getLogger().s("LegoId", "Failed to getAuthorizationHeader." + "performActionWithFreshTokens: ${ex.message}")
    }
}
