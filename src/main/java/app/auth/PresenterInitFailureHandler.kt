/*
 * Turns an AppAuth failure into a LegoIdException for the caller's callback. Logging happens only
 * after the callback returns.
 */
package app.auth

import net.openid.appauth.AuthorizationException

internal class PresenterInitFailureHandler(private val callback: ((LegoIdException) -> Unit)) : (AuthorizationException) -> Unit {
    override fun invoke(it: AuthorizationException) {
        val exception: LegoIdException = LegoIdException(it)
        callback.invoke(exception)
        LegoIdManager.getLogger().s("LegoId", "Failed to initLegoIdPresenter: ${it.message}")
    }
}
