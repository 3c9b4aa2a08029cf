/*
 * When AppAuth finishes the discovery fetch it calls onFetchConfigurationCompleted, and exactly
 * one of the two constructor callbacks runs per call. A failed fetch goes to onError. A successful
 * one goes to onPresenterInit, which receives a new manager built from the fetched configuration
 * and the values held since construction.
 */
package app.auth

import android.app.Application
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationServiceConfiguration

/**
 * Receives the fetched discovery document: builds the AppAuthManager from it, or hands the fetch
 * error on.
 */
internal class DiscoveryCallback(
    private val application: Application,
    private val userInfoListener: AppAuthManager.UserInfoListener,
    private val legoIdConfiguration: LegoIdConfiguration,
    private val redirectUri: RedirectUri,
    private val onError: (AuthorizationException) -> Unit,
    private val onPresenterInit: (AppAuthManager) -> Unit,
    private val scopes: Array<String>
) : AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
    override fun onFetchConfigurationCompleted(
        serviceConfiguration: AuthorizationServiceConfiguration?,
        ex: AuthorizationException?
    ) {
        if (serviceConfiguration == null) {
            // A null configuration that comes with no exception still reports a failure, as
            // AppAuth's invalid-discovery-document error, so onError never receives null.
            onError(ex ?: AuthorizationException.GeneralErrors.INVALID_DISCOVERY_DOCUMENT)
            return
        }
        onPresenterInit(
            AppAuthManager(
                application,
                AppAuthConfiguration.DEFAULT,
                serviceConfiguration,
                legoIdConfiguration,
                redirectUri,
                scopes,
                userInfoListener
            )
        )
    }
}
