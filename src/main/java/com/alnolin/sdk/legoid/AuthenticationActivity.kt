/*
 * Acts as a proxy that starts a LEGO ID authorization and hands failures back to the caller as a
 * result. Callers build its intent with createFlowIntent or createOneTimeTokenIntent. On a fresh
 * create, onCreate reads those extras and calls authenticate, which checks for a network and
 * initializes an AppAuthManager. Once that succeeds, it either runs a one-time-token task or
 * starts authorization with merged query parameters through authLauncher, whose results go to
 * ActivityResultHandler. Failures go through finishWithResult, which logs, sets result code 3 with
 * the exception's intent and finishes with no animation.
 */
package com.alnolin.sdk.legoid

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.auth.ActivityResultHandler
import app.auth.AppAuthManager
import app.auth.CustomFlowTokenCallback
import app.auth.CustomFlowType
import app.auth.LegoIdConfiguration
import app.auth.LegoIdException
import app.auth.LegoIdManager
import app.auth.NoNetworkException
import app.auth.SignupExperience
import app.auth2.BaseAuthActivity

/**
 * Activity starting Authentication
 * Used as a proxy to make some checks
 */
internal class AuthenticationActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Creates a new intent to start authentication flow
         *
         * @param context Context
         * @param authorizationFlowType Specifies the signup experience to use
         * @return Intent
         */
        fun createFlowIntent(context: BaseAuthActivity, authorizationFlowType: SignupExperience): Intent {
            val intent = Intent(context, AuthenticationActivity::class.java)

            // Minor maps to prompt "none", and every other experience maps to "select_account".
            // The value is stored as the promptLogin extra, which onCreate passes to
            // startAuthorization.
            val experienceFlow = when (authorizationFlowType) {
                is SignupExperience.Unspecified, is SignupExperience.Adult,
                is SignupExperience.Child -> "select_account"
                is SignupExperience.Minor -> "none"
            }

            // Unspecified stores a null extra, so onCreate's cast yields null and only the base
            // parameters are sent. Adult reads the level from SignupExperience.Adult, while Child
            // and Minor read it from the instance. Only Child adds its signup experience, as
            // text.
            intent.putExtra("additionalQueryParams", when (authorizationFlowType) {
                is SignupExperience.Unspecified -> null
                is SignupExperience.Adult -> hashMapOf("acr_values" to "flow:${SignupExperience.Adult.CODE}")
                is SignupExperience.Child -> hashMapOf("acr_values" to "flow:${authorizationFlowType.level}",
                        "childsignupexperience" to authorizationFlowType.childSignupExperience.toString())
                is SignupExperience.Minor -> hashMapOf("acr_values" to "flow:${authorizationFlowType.level}")
            })

            intent.putExtra("promptLogin", experienceFlow)

            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

            return intent
        }

        /**
         * Creates a new intent to start Authentication flow for one time token
         *
         * @param context Context
         * @param flowType Custom flow type
         * @param legoIdConfiguration LEGO ID configuration
         */
        fun createOneTimeTokenIntent(context: BaseAuthActivity, flowType: CustomFlowType, legoIdConfiguration: LegoIdConfiguration): Intent {
            val intent = Intent(context, AuthenticationActivity::class.java)
            // Only this builder sets requireOneTimeToken, which sends onCreate down the
            // one-time-token branch. That branch throws unless flowType and legoIdConfiguration
            // are also present.
            intent.putExtra("requireOneTimeToken", true)
            intent.putExtra("flowType", flowType)
            intent.putExtra("legoIdConfiguration", legoIdConfiguration)

            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

            return intent
        }
    }

    /**
     * Copies whatever result code and data come back onto this activity, then finishes with no
     * transition, so the caller receives the inner activity's outcome.
     */
    internal val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        setResult(it.resultCode, it.data)
        finish()
        overridePendingTransition(0, 0)
    }
    /**
     * Takes the results of the authorization started in onCreate and passes them to an
     * ActivityResultHandler built with this activity.
     */
    private val authLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Running only when there is no saved state means a recreated activity, e.g. after
        // rotation, does not start a second authorization.
        if (savedInstanceState == null) {
            authenticate { appAuthManager ->
                val requireOneTimeToken = intent.getBooleanExtra("requireOneTimeToken", false)
                val config = appAuthManager.sdkConfig

                if (requireOneTimeToken) {
                    val flowType = intent.getSerializableExtra("flowType") as? CustomFlowType
                            ?: throw IllegalArgumentException("LegoIdConfiguration is mandatory!")

                    val legoIdConfiguration = intent.getParcelableExtra<LegoIdConfiguration>("legoIdConfiguration")
                            ?: throw IllegalArgumentException("LegoIdConfiguration is mandatory!")

                    val tokenCallback = CustomFlowTokenCallback(appAuthManager, this, flowType, legoIdConfiguration)

                    // Sends the current access token from the auth state to the config's
                    // onetimeToken value; tokenCallback receives the outcome.
                    AppAuthManager.OneTimeTokenTask(config.onetimeToken,
                            appAuthManager.authStateManager.getCurrent().getAccessToken(),
                            tokenCallback).execute()
                } else {
                    // An absent ott extra and an empty one both count as missing. Neither builder
                    // above sets ott.
                    val ottMissing = (intent.getStringExtra("ott") ?: "").isEmpty()

                    if (ottMissing) {
                        val prompt = intent.getStringExtra("promptLogin")

                        // Null when the extra is absent or when Unspecified stored null; the base
                        // parameters are then sent alone.
                        val additionalQueryParams = intent.getSerializableExtra("additionalQueryParams") as? HashMap<String, String>

                        val queryParams = hashMapOf("appContext" to "${config.isAppContext}",
                                "adultexperience" to "${config.isAdultExperience}",
                                "hideExternalLogin" to "${config.hideExternalLogin}",
                                "hideCloseButton" to "true")
                        // putAll overwrites base keys on a clash; e.g. an extra carrying
                        // hideCloseButton would replace "true".
                        if (additionalQueryParams != null) {
                            queryParams.putAll(additionalQueryParams)
                        }

                        // Passes config.culture here, whereas the ott branch passes null.
                        appAuthManager.startAuthorization(prompt, queryParams, authLauncher, config.culture)
                    } else {
                        val prompt = intent.getStringExtra("promptLogin")

                        val ott = intent.getStringExtra("ott") ?: ""

                        // The ott becomes acr_values, and additionalQueryParams is not read, so no
                        // flow level from createFlowIntent is added in this branch.
                        val queryParams = hashMapOf("appContext" to "${config.isAppContext}",
                                "adultexperience" to "${config.isAdultExperience}",
                                "hideExternalLogin" to "${config.hideExternalLogin}",
                                "acr_values" to ott,
                                "hideCloseButton" to "true")

                        appAuthManager.startAuthorization(prompt, queryParams, authLauncher, null)
                    }
                }
            }
        }
    }

    @JvmName("authenticate")
    fun authenticate(onInitialized: (AppAuthManager) -> Unit) {
        // With no active network, or no ConnectivityManager, it finishes at once with a
        // NoNetworkException and skips initialization.
        when (getSystemService(ConnectivityManager::class.java)?.activeNetwork) {
            null -> {
                val result = LegoIdException(NoNetworkException())
                finishWithResult(3, result)
            }
            else -> LegoIdManager.initAppAuthManager(
                { onInitialized(it) },
                {
                    // Initialization errors are wrapped and finish with the same result code 3 as
                    // the no-network case.
                    val result = LegoIdException(it)
                    finishWithResult(3, result)
                }
            )
        }
    }

    @JvmName("finishWithResult")
    fun finishWithResult(resultCode: Int, exception: LegoIdException) {
        // Logs the exception description before the result is set and the activity finishes.
        LegoIdManager.getLogger().s("AuthenticationActivity", "onAuthenticationFailed: ${exception.getDescription()}")
        setResult(resultCode, exception.toIntent())
        finish()
        overridePendingTransition(0, 0) // bypass finish animation
    }
}
