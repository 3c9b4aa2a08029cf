package app.auth

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.support.v4.media.a_2
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationServiceConfiguration
import java.util.concurrent.CountDownLatch

/**
 * The LegoIdManager is the central point of the AppAuth flows: it holds the current user and the
 * [AppAuthManager], and issues authorization headers.
 */
public object LegoIdManager : AppAuthManager.UserInfoListener {

    /**
     * These must all be set before the first getAuthorizationHeader call, which reads them when it
     * builds the manager.
     */
    lateinit var application: Application
    lateinit var configuration: LegoIdConfiguration
    lateinit var scopes: Array<String>
    lateinit var redirectUri: RedirectUri

    /**
     * getLogger throws UninitializedPropertyAccessException until setLegoLogger has been called.
     */
    private lateinit var logger: a_2

    var appAuthManager: AppAuthManager? = null
        private set

    @JvmName("appAuthManagerOrNull")
    fun getAppAuthManager(): AppAuthManager? = appAuthManager

    // Represents the currently logged in user, can be null if user is not logged in.
    var currentUser: AccountUser? = null

    // The listener to propagate UserEvents upwards to app.
    var listener: LegoIdEventListener? = null
    var eventDispatcher: LegoIdEventListener? by this::listener

    /**
     * Set the [a_2] implementation.
     */
    public fun setLegoLogger(newLogger: a_2) {
        logger = newLogger
    }

    /**
     * Fetch the [a_2] instance used for printing out information to the dev
     */
    @JvmStatic
    public fun getLogger(): a_2 {
        return logger
    }

    override fun onUserInfo(user: AccountUser?) {
        // Notifies only when a user appears or the claims differ. Null to null sends no event. The
        // log line runs either way.
        if (this.currentUser == null && user != null || this.currentUser?.claims != user?.claims) {
            this.currentUser = user
            this.listener?.onEvent(UserEvent(this.currentUser))
        }
        getLogger().r("LegoId", "User updated: ${user?.claims}")
    }

    /**
     * Always clears the user and sends a null event, even when no user was set.
     */
    override fun onError() {
        currentUser = null
        listener?.onEvent(UserEvent(null))
        getLogger().r("LegoId", "User logged out")
    }

    // Domains for which an authorization header may be issued: the identity provider's, and the configured
    // authority's own host (its user-info endpoint stands there).
    private val supportedDomains get() = listOf("idprovider.example", Uri.parse(configuration.authority.toString()).host)

    @Synchronized
    public fun getAuthorizationHeader(host: String, forceRefresh: Boolean): Pair<String, String>? {
        // The latch below blocks until a callback fires, so calling this on the main thread would
        // freeze the UI.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Verify this is used on a different thread than main UI thread.
            throw LegoIdException(fallbackMessage = "getAuthorizationHeader must run on a different thread than the main thread")
        }

        // Accepts an exact match or a subdomain, ignoring case. "api.idprovider.example" passes,
        // while "xidprovider.example" fails because the suffix needs the leading dot.
        if (supportedDomains.any { host.equals(it, ignoreCase = true) || host.endsWith(".$it", ignoreCase = true) } == false) {
            getLogger().r("LegoId", "Invalid host: $host. Supported domains: $supportedDomains")
            return null
        }

        var token: String? = null

        // The latch is handed to the token capture and the error handler, and is counted down
        // directly on init failure. await has no timeout.
        val latch = CountDownLatch(1)
        initAppAuthManager(
                onPresenterInit = { presenter ->
                    val authStateManager = presenter.authStateManager
                    if (forceRefresh) {
                        // Force a token refresh on the next action.
                        authStateManager.getCurrent().needsTokenRefresh = true
                    }
                    AccessTokenCapture(outputToken = { token = it }, latch = latch).let { successChecker ->
                        AuthHeaderErrorHandler(latch).let { failureHandler ->
                            authStateManager.getCurrent().performActionWithFreshTokens(presenter.appAuthServiceWrapper, AuthorizationCallback(failureHandler, presenter, successChecker))
                        }
                    }
                },
                onErrorInit = {
                    latch.countDown()
                    getLogger().s("LegoId", "Failed to getAuthorizationHeader.initAppAuthManager: ${it.message}")
                }
        )
        latch.await()
        // No token gives a null result. Otherwise the pair is ("Authorization", "Bearer <token>").
        return token?.let { Pair("Authorization", "Bearer $it") }
    }

    /**
     * The first call fetches discovery and caches the resulting manager. Later calls reuse it
     * without any network fetch.
     */
    internal fun initAppAuthManager(onPresenterInit: (AppAuthManager) -> Unit, onErrorInit: (AuthorizationException) -> Unit) {
        val presenter = this.appAuthManager
        if (presenter == null) {
            (Uri.parse(configuration.authority.toString())).let { issuerUri ->
                DiscoveryCallback(
                    application = application,
                    userInfoListener = this,
                    legoIdConfiguration = configuration,
                    redirectUri = redirectUri,
                    onError = onErrorInit,
                    onPresenterInit = { appAuthPresenter ->
                        appAuthManager = appAuthPresenter
                        onPresenterInit.invoke(appAuthPresenter)
                    },
                    scopes = scopes
                ).let {
                    // Fetches the discovery document from <authority>/.well-known/openid-configuration.
                    AuthorizationServiceConfiguration.fetchFromIssuer(issuerUri, it)
                }
            }
        } else {
            onPresenterInit.invoke(presenter)
        }
    }
}
