/*
 * Runs an OpenID authorization-code sign-in through AppAuth and loads the user's profile from the
 * userinfo endpoint. The constructor gets the shared AuthStateHolder and, if a session is already
 * authorized, starts a token refresh. startAuthorization builds the request from the client id,
 * redirect URI and scopes, and hands the AppAuth intent to the caller's launcher.
 * FetchUserInfoTask reads userinfo on a pool thread, then on the main thread turns the claims and
 * consent URIs into an AccountUser for the listener. endSession resets the stored state, and
 * OneTimeTokenTask separately fetches a one-time token.
 */
package app.auth

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Parcelable
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import app.consent.ConsentItem
import app.context.AppUtils.Companion.jsonToMap
import net.openid.appauth.AuthorizationManagementActivity
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * The listener receives every user-info result from fetchUserInfo except an unknown-host failure,
 * and also receives onError from endSession.
 */
class AppAuthManager(
    application: Application,
    val requestConfig: net.openid.appauth.AppAuthConfiguration,
    val browserAuthService: net.openid.appauth.AuthorizationServiceConfiguration,
    val sdkConfig: LegoIdConfiguration,
    val redirectUri: RedirectUri,
    val scopes: Array<String>,
    val listener: UserInfoListener
) {
    /**
     * Exposed as a plain field to Java callers, with no getter.
     */
    @JvmField
    val authStateManager: AuthStateHolder
    val appAuthServiceWrapper: net.openid.appauth.AuthorizationService

    init {
        authStateManager = AuthStateHolder.Factory.getInstance(application)
        appAuthServiceWrapper = net.openid.appauth.AuthorizationService(application, requestConfig)
        val authState = authStateManager.getCurrent()
        // an already authorized session gets its tokens refreshed right away
        if (authState.isAuthorized) {
            // Both fields are assigned above, so the callback, which is handed this during
            // construction, can already use them.
            authStateManager.getCurrent().performActionWithFreshTokens(appAuthServiceWrapper, RefreshTokenCallback(this))
        }
    }

    /**
     * The map entries become extra request parameters; prompt and uiLocales are optional.
     */
    fun startAuthorization(
        prompt: String?, map: HashMap<String, String>,
        activityResultLauncher: ActivityResultLauncher<Intent>, uiLocales: String?
    ) {
        // CODE selects the authorization-code flow; the redirect is RedirectUri.uri, built from
        // scheme, domain and authResponse, so customFlowResponse plays no part here.
        val builder = net.openid.appauth.AuthorizationRequest.Builder(
            browserAuthService,
            sdkConfig.clientId,
            net.openid.appauth.ResponseTypeValues.CODE,
            redirectUri.uri
        )
        builder.setScopes(scopes.asIterable())
        builder.setAdditionalParameters(map)
        // Checked only when supplied. An empty string fails, and null keeps the builder value.
        if (prompt != null) {
            builder.setPrompt(prompt)
        }
        if (uiLocales != null) {
            builder.setUiLocales(uiLocales)
        }
        val authorizationRequest = builder.build()
        val service = appAuthServiceWrapper
        // Without a matched browser nothing is launched, and ActivityNotFoundException reaches the
        // caller. The launcher starts the management activity, not the browser; the browser
        // intent (a custom tab when the browser supports one) and the request travel as extras.
        val managementIntent = service.getAuthorizationRequestIntent(authorizationRequest)
        activityResultLauncher.launch(managementIntent, null)
    }

    /**
     * Each call makes a new task, because an AsyncTask runs only once. The thread pool lets
     * several fetches run at the same time rather than one after another, and callback may be
     * null.
     */
    fun fetchUserInfo(callback: CompletionCallback?) {
        FetchUserInfoTask(
            browserAuthService,
            listener,
            authStateManager,
            callback
        ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Reads the stored state on every call, so it reflects refreshes and endSession at once.
     */
    fun isLoggedIn(): Boolean = authStateManager.getCurrent().isAuthorized

    /**
     * Forgets the tokens, keeping the discovered service configuration, and reports that no user
     * is signed in.
     */
    fun endSession() {
        authStateManager.replace(net.openid.appauth.AuthState(browserAuthService))
        listener.onError()
    }

    /**
     * onUserInfo(null) means a fetch failed or lacked the required claims; onError is sent by
     * endSession.
     */
    interface UserInfoListener {
        fun onError()
        fun onUserInfo(user: AccountUser?)
    }

    /**
     * Called once per fetch, except after an unknown-host failure, when neither method is called.
     */
    interface CompletionCallback {
        fun onSuccess()
        fun onFailure()
    }

    /**
     * onError gets the parsed token object when its token is empty, or null after a network or
     * parse failure.
     */
    interface TokenCallback {
        fun onToken(token: String)
        fun onError(response: Any?)
    }

    /**
     * The background result pairs the claims map, or null, with the exception behind a failure, or
     * null.
     */
    class FetchUserInfoTask(
        private val authService: net.openid.appauth.AuthorizationServiceConfiguration?,
        private val listener: UserInfoListener,
        private val authStateManager: AuthStateHolder,
        private val completionCallback: CompletionCallback?
    ) : AsyncTask<Void?, Void?, Pair<Map<String, Any>?, Exception?>>() {
        override fun doInBackground(vararg params: Void?): Pair<Map<String, Any>?, Exception?> {
            // With no configuration or no discovery document, the result is (null, null), which
            // onPostExecute reports as a failure.
            val discovery = authService?.discoveryDoc ?: return Pair(null, null)
            val url: URL
            try {
                val endpoint: Uri? = discovery.userinfoEndpoint
                // A missing userinfo endpoint turns into the text "null", which has no protocol,
                // so URL throws and the catch below returns that error.
                url = URL(endpoint.toString())
            } catch (error: MalformedURLException) {
                LegoIdManager.getLogger().r(
                    "AppAuthManager",
                    "Failed to construct user info endpoint URL " + error.message
                )
                return Pair(null, error)
            }
            var httpURLConnection: HttpURLConnection? = null
            try {
                httpURLConnection = url.openConnection() as HttpURLConnection
                // The header is set only when getAuthorizationHeader returns one for the
                // endpoint's host; otherwise the request goes without it.
                val header: Pair<String, String>? =
                    LegoIdManager.getAuthorizationHeader(discovery.userinfoEndpoint!!.host!!, false)
                if (header != null) {
                    httpURLConnection.setRequestProperty(header.first, header.second)
                }
                // With redirects off, a 3xx reply is not followed and falls into the status check
                // below.
                httpURLConnection.setInstanceFollowRedirects(false)
                val responseCode: Int = httpURLConnection.getResponseCode()
                // Any status outside 200 to 299, for example 302 or 401, gives (null, null) with
                // no exception, so it is reported as a plain failure.
                if (responseCode < 200 || responseCode > 299) {
                    return Pair(null, null)
                }
                val bufferedReader = BufferedReader(
                    InputStreamReader(httpURLConnection.getInputStream())
                )
                // Lines are joined without their line breaks, which JSON parsing does not need.
                val sb = StringBuilder()
                // A read error is kept rather than returned at once, so text read before it is
                // still parsed.
                var readError: IOException? = null
                try {
                    var line = bufferedReader.readLine()
                    while (line != null) {
                        sb.append(line)
                        line = bufferedReader.readLine()
                    }
                } catch (error: IOException) {
                    readError = error
                    error.printStackTrace()
                    LegoIdManager.getLogger().s(
                        "AppAuthManager",
                        "Error while getting response in FetchUserInfoAsyncTask"
                    )
                } finally {
                    // An IOException from close reaches the outer catch.
                    bufferedReader.close()
                }
                // An empty body, with or without a read error, yields no claims.
                if (sb.length <= 0) {
                    return Pair(null, readError)
                }
                try {
                    // JSONObject throws on text that is not a JSON object, and the result of
                    // jsonToMap is cast without a check.
                    return Pair(jsonToMap(JSONObject(sb.toString())) as Map<String, Any>, readError)
                } catch (jsonError: JSONException) {
                    jsonError.printStackTrace()
                    LegoIdManager.getLogger().s(
                        "AppAuthManager",
                        "Error while parsing response in FetchUserInfoAsyncTask"
                    )
                }
                // Reached only after a parse failure.
                return Pair(null, readError)
            } catch (connectionError: IOException) {
                LegoIdManager.getLogger().r(
                    "AppAuthManager",
                    "FetchUserInfoAsyncTask Failed: " + connectionError.message
                )
                return Pair(null, connectionError)
            } finally {
                // Runs on every path once the connection is open, including the early returns.
                httpURLConnection?.disconnect()
            }
        }

        /**
         * Runs on the main thread, so the listener and the callback are called there.
         */
        override fun onPostExecute(result: Pair<Map<String, Any>?, Exception?>) {
            val userInfo =
                result.first
            val exception =
                result.second
            var isAuthorized = false
            if (userInfo != null) {
                val hasSub = userInfo.containsKey("sub")
                // Only the presence of the keys is checked, not their types. A non-String nickname
                // leaves AccountUser's default, and a non-String sub leaves publicUserId unset.
                val hasNickname = hasSub && userInfo.containsKey("nickname")
                LegoIdManager.getLogger().r(
                    "LegoIdUser",
                    "All the required claims are available for creating the user: $hasNickname"
                )
                if (hasNickname) {
                    val srcConsents =
                        (userInfo["consents"] as? ArrayList<*>)?.filterIsInstance<String>() ?: emptyList()
                    val consentList =
                        ArrayList<ConsentItem>()
                    for (strContent in srcConsents) {
                        val uri = Uri.parse(strContent)
                        if ("consent" == uri.scheme) {
                            val rawState = uri.getQueryParameter("state")
                            // For example, state=Denied gives 3, while state=maybe makes
                            // consentState throw and becomes 0.
                            val state = if (rawState == null) 0 else try {
                                consentState(rawState)
                            } catch (error: IllegalArgumentException) {
                                0
                            }
                            // A missing or unknown state is treated as 0, and the entry is skipped.
                            if (state == 0) {
                                // The entry is logged and left out, like entries with another scheme.
                                LegoIdManager.getLogger().r("AppAuthManager", "Invalid URI ($uri): Missing mandatory {state} query parameter.")
                                continue
                            }
                            val consentId = uri.lastPathSegment
                                ?: throw IllegalArgumentException("Invalid URI ($uri): Missing mandatory path segment.")
                            consentList.add(ConsentItem(consentId, state))
                        }
                    }
                    // Authorization is read from the stored state when the result is delivered,
                    // not when the fetch began.
                    val state = authStateManager.getCurrent()
                    // Uses the same signed-in test as the constructor.
                    val signedIn = state.isAuthorized
                    if (signedIn) {
                        isAuthorized = true
                    }
                    listener.onUserInfo(AccountUser(consentList, userInfo, isAuthorized))
                    if (completionCallback != null) {
                        completionCallback.onSuccess()
                    }
                    return
                }
            }
            // Neither the listener nor the completion callback is told of an unknown host.
            if (exception is UnknownHostException) {
                return
            }
            // Reached when there are no claims, when sub or nickname is missing, and after every
            // failure other than an unknown host.
            listener.onUserInfo(null)
            if (completionCallback != null) {
                completionCallback.onFailure()
            }
            LegoIdManager.getLogger().r(
                "AppAuthManager",
                "Claims are null or invalid user: $userInfo"
            )
        }
    }

    /**
     * GETs the given URI, optionally with a bearer token, and wraps the JSON reply in a
     * OneTimeToken.
     */
    class OneTimeTokenTask(
        private val uri: Uri,
        private val token: String?,
        private val callback: TokenCallback
    ) : AsyncTask<Void?, Void?, OneTimeToken?>() {
        private val cookie: String? = null
        override fun doInBackground(vararg params: Void?): OneTimeToken? {
            val conn = net.openid.appauth.connectivity.DefaultConnectionBuilder.INSTANCE.openConnection(uri)
            try {
                conn.setRequestMethod("GET")
                if (cookie != null) {
                    conn.setRequestProperty("Cookie", cookie)
                }
                if (token != null) {
                    LegoIdManager.getLogger().r("AppAuthManager", "token set")
                    // The token is sent as "Bearer <token>"; with a null token the request has no
                    // Authorization header.
                    conn.addRequestProperty("Authorization", "Bearer $token")
                }
                conn.connect()
                // For an error status of 400 or above, getInputStream throws an IOException, so
                // the result is null.
                val inputStream = conn.getInputStream()
                val result = inputStream.bufferedReader().use { it.readText() }
                // A body that is not a JSON object throws JSONException and also gives null.
                val json: JSONObject = JSONObject(result)
                LegoIdManager.getLogger().r("AppAuthManager", "json received")
                return OneTimeToken(json)
            } catch (error: IOException) {
                LegoIdManager.getLogger().r(
                    "AppAuthManager",
                    "Network error when retrieving one time token " + error.message
                )
                return null
            } catch (error: JSONException) {
                LegoIdManager.getLogger().r(
                    "AppAuthManager",
                    "Error parsing one time token " + error.message
                )
                return null
            } finally {
                conn.disconnect()
            }
        }

        override fun onPostExecute(oneTimeToken: OneTimeToken?) {
            super.onPostExecute(oneTimeToken)
            // The token is passed on only when it is present and not empty; every other case goes
            // to onError.
            if (oneTimeToken != null && !TextUtils.isEmpty(oneTimeToken.getOneTimeToken())) {
                callback.onToken(oneTimeToken.getOneTimeToken()!!)
            } else {
                callback.onError(oneTimeToken)
            }
            // Logs null when nothing was parsed, otherwise whether a non-empty token came back.
            LegoIdManager.getLogger().r(
                "AppAuthManager",
                "Post execute is success " + (if (oneTimeToken == null) null else !TextUtils.isEmpty(oneTimeToken.getOneTimeToken()))
            )
        }
    }
}

/**
 * A consent's state name as its number: granted 1, undecided 2, denied 3 (the values
 * Permissions reads); any other name throws.
 */
private fun consentState(name: String): Int = when {
    // Names are matched ignoring case, so "GRANTED" and "Granted" both give 1.
    name.equals("granted", ignoreCase = true) -> 1
    name.equals("undecided", ignoreCase = true) -> 2
    name.equals("denied", ignoreCase = true) -> 3
    else -> throw IllegalArgumentException("Unknown consent state: $name")
}
