/*
 * Runs one authorization flow and reports the outcome to the activity that launched it. start
 * packs the extras, and onCreate copies them into fields. onCreate then gets an AuthClient through
 * withSession and starts authorization under request code 2131. onActivityResult handles that
 * code: a failure or a missing response ends the activity through finishWithError, while a
 * response is saved to AuthStateStore and passed to TokenExchange. The session field caches the
 * client, so the first withSession call obtains it and later calls reuse it.
 */
package com.alnolin.sdk.legoid

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import app.sdk.core.auth.AuthClient
import app.sdk.core.auth.AuthError
import app.sdk.core.auth.AuthSdk
import app.sdk.core.auth.AuthStateStore
import app.sdk.core.auth.AuthorizationFlowType

import java.util.HashMap

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse

class RegisterActivity : Activity() {

    /**
     * Set from the "ott" extra when present, otherwise empty; onCreate picks its parameter set by
     * comparing this with "".
     */
    lateinit var ott: String
    var loginPrompt: String? = null
    /**
     * Merged into the request only on the branch without an ott.
     */
    var additionalParams: HashMap<String, String>? = null
    var session: AuthClient? = null

    companion object Companion {
        /**
         * The flow type only decides which extras are copied and whether the launch proceeds. The
         * caller's code comes back as the requestCode of its own onActivityResult.
         */
        fun start(activity: Activity, code: Int, authorizationFlowType: AuthorizationFlowType) {
            // Create the intent that opens this activity
            val intent = Intent(activity, RegisterActivity::class.java)

            // Set the additional query parameters
            if (authorizationFlowType.additionalQueryParams != null) {
                // onCreate reads this key back with getSerializableExtra and casts it to
                // HashMap<String, String>.
                intent.putExtra("additionalQueryParams", authorizationFlowType.additionalQueryParams)
            }

            // Only the known authorization flow types are accepted
            when (authorizationFlowType) {
                is AuthorizationFlowType.Login, is AuthorizationFlowType.Register, is AuthorizationFlowType.Refresh -> {
                }
                else -> throw NoWhenBranchMatchedException()
            }

            // Add the login prompt and disable the transition animation
            intent.putExtra("promptLogin", "select_account")
            // Together with overridePendingTransition(0, 0) in finishWithError, neither opening
            // nor closing this screen is animated.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

            // Start the activity for a result
            activity.startActivityForResult(intent, code)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the extra, loginPrompt stays null and null is passed to startAuthorization.
        if (intent.hasExtra("promptLogin")) {
            loginPrompt = intent.getStringExtra("promptLogin")
        }

        ott = when {
            intent.hasExtra("ott") -> intent.getStringExtra("ott")!!
            else -> ""
        }

        if (intent.hasExtra("additionalQueryParams")) {
            additionalParams = intent.getSerializableExtra("additionalQueryParams") as HashMap<String, String>
        }

        when {
            // Authorization starts only on a fresh create; a recreated activity does not relaunch
            // it and waits for the pending result in onActivityResult.
            savedInstanceState == null -> withSession { session ->
                when {
                    // With an ott, it is sent as acr_values, and ui_locales and additionalParams
                    // are left out. Without one, ui_locales is sent and additionalParams is merged
                    // in.
                    ott != "" -> session.startAuthorization(
                        loginPrompt,
                        hashMapOf(
                            Pair("appContext", session.config.appContext.toString()),
                            Pair("adultexperience", session.config.adultExperience.toString()),
                            Pair("hideExternalLogin", session.config.hideExternalLogin.toString()),
                            Pair("acr_values", ott),
                            Pair("hideCloseButton", "true")
                        ),
                        this,
                        2131
                    )
                    else -> session.startAuthorization(
                        loginPrompt,
                        hashMapOf(
                            Pair("appContext", session.config.appContext.toString()),
                            Pair("adultexperience", session.config.adultExperience.toString()),
                            Pair("hideExternalLogin", session.config.hideExternalLogin.toString()),
                            Pair("ui_locales", session.config.uiLocales),
                            Pair("hideCloseButton", "true")
                        ).also {
                            when {
                                // putAll overwrites equal keys, so additionalParams of
                                // {"hideCloseButton" to "false"} replaces the default "true".
                                additionalParams != null -> it.putAll(additionalParams!!)
                            }
                        },
                        this,
                        2131
                    )
                }
            }
        }
    }

    /**
     * If obtainClient reports an error, block never runs and the activity finishes with result
     * code 3.
     */
    fun withSession(block: (AuthClient) -> Unit) {
        // Get the session value
        when (val currentSession = session) {
            // No session yet: obtain one, keep it and pass it on
            null -> AuthSdk.instance.obtainClient(
                {
                    // Cached before block runs, so the TokenExchange started later in
                    // onActivityResult reuses this client.
                    session = it
                    block(it)
                },
                // On error
                {
                    finishWithError(
                        resultCode = 3,
                        error = AuthError(
                            exception = it
                        )
                    )
                }
            )
            // The session already exists
            else -> block(currentSession)
        }
    }

    /**
     * Logs the error, returns error.toResultIntent() under resultCode, and closes the activity.
     */
    fun finishWithError(resultCode: Int, error: AuthError) {
        // Log the error
        AuthSdk.instance.logger().log("RefreshActivity", "onRegisterFailed: ${error.description()}")
        // Return the error to the caller
        setResult(resultCode, error.toResultIntent())
        finish()
        // Called after finish so that the closing transition has no animation.
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes are ignored and leave the activity open. For 2131, any resultCode
        // other than RESULT_OK finishes with code 0.
        when (requestCode) {
            // Only the result of the authorization request is handled
            2131 -> when (resultCode) {
                // Success
                Activity.RESULT_OK -> {
                    // Get the authorization exception; a failure while reading it counts as the exception
                    val ex = try {
                        // Both a returned AuthorizationException and an exception thrown while
                        // reading it end in finishWithError with code 3.
                        AuthorizationException.fromIntent(data)
                    } catch (e: Exception) {
                        e
                    }
                    // If there is an exception
                    if (ex != null) {
                        // Finish the activity with an error
                        finishWithError(
                            resultCode = 3,
                            error = AuthError(
                                exception = ex
                            )
                        )
                        // Stops here so that no token exchange starts for an activity that is
                        // already finishing.
                        return
                    }

                    // Get the authorization response
                    val authResp = AuthorizationResponse.fromIntent(data!!)
                    // Exchange the code once we have an authorization response
                    when (authResp) {
                        // If there is no authorization response
                        null -> finishWithError(
                            resultCode = 3,
                            error = AuthError(
                                message = "No response and no exception in intent"
                            )
                        )
                        // If there is an authorization response
                        else -> {
                            val stateStore = AuthStateStore.getInstance(this)
                            val authState = stateStore.current()
                            // The current stored state is updated with the response and written
                            // back before the code exchange begins.
                            authState.update(authResp, null)
                            stateStore.replace(authState)

                            // TokenExchange is itself an (AuthClient) -> Unit, so it serves
                            // directly as the block, run with the cached or newly obtained client.
                            withSession(TokenExchange(
                                authResp,this
                            ))
                        }
                    }
                }
                // Any other result means the user cancelled the flow
                else -> finishWithError(
                    resultCode = 0,
                    error = AuthError(
                        message = "User cancelled the authorization flow"
                    )
                )
            }
        }
    }
}
