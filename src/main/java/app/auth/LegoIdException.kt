/*
 * Wraps a sign-in failure so it can travel inside Intents and be shown to the user. The main
 * constructor takes a direct cause, then, if an Intent is given, replaces it with an exception
 * rebuilt from the first known extra found. getDescription reads the message field that matches
 * the wrapped type, and toIntent turns the wrapped exception back into an Intent extra that this
 * constructor can read again.
 */
package app.auth

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import net.openid.appauth.AuthorizationException
import org.json.JSONObject

public class LegoIdException : Exception {

    val fallbackMessage: String?
    var exception: Exception?

    constructor(cause: Exception? = null, intent: Intent? = null, fallbackMessage: String? = null) : super() {
        this.fallbackMessage = fallbackMessage
        this.exception = cause

        // Restore the underlying exception from the intent's extras, if present
        intent?.let {
            // Extras are checked in this order: AppAuth error, then custom flow error, then no
            // connection. An Intent with none of them keeps the cause passed in.
            when {
                it.hasExtra("net.openid.appauth.AuthorizationException")-> {
                    this.exception = AuthorizationException.fromJson(it.getStringExtra("net.openid.appauth.AuthorizationException")!!)
                }
                it.hasExtra("com.alnolin.sdk.legoid.CustomFlowException") -> {
                    this.exception = it.getStringExtra("com.alnolin.sdk.legoid.CustomFlowException")!!.let { jsonString ->
                        JSONObject(jsonString).let {
                            // A missing type or code defaults to 0 and missing text fields default
                            // to null, so partial JSON still yields an exception.
                            CustomFlowException(
                                    if (it.has("type")) it.getInt("type") else 0, if (it.has("code")) it.getInt("code") else 0,
                                    if (it.has("error")) it.getString("error") else null,
                                    if (it.has("errorDescription")) it.getString("errorDescription") else null,
                                    (if (it.has("errorUri")) it.getString("errorUri") else null).let {
                                        // An empty errorUri string counts as absent and is not
                                        // parsed.
                                        if (!TextUtils.isEmpty(it)) Uri.parse(it) else null
                                    }
                            )
                        }
                    }
                }
                it.hasExtra("com.alnolin.sdk.legoid.NoConnectionException") -> {
                    // Only the extra's presence matters here; its value is ignored.
                    this.exception = NoNetworkException()
                }
            }
        }
    }

    constructor(intent: Intent?) : this(null, intent)

    val description: String?
        @JvmName("descriptionText") get() = getDescription()

    public fun getDescription(): String? {
        // If nothing is wrapped, fallbackMessage is returned.
        return when(this.exception) {
            is AuthorizationException -> return (exception as AuthorizationException).errorDescription
            is CustomFlowException -> return (exception as CustomFlowException).errorDescription
            is NoNetworkException -> return (exception as NoNetworkException).errorMessage
            else -> this.exception.let { if (it != null) it.message else this.fallbackMessage }
        }
    }

    public fun toIntent(): Intent {
        // An unknown or missing exception becomes a CustomFlowException with type and code 0 that
        // carries fallbackMessage, so the receiver rebuilds it through the custom flow branch.
        return when (exception) {
            is AuthorizationException -> (exception as AuthorizationException).toIntent()
            is CustomFlowException -> (exception as CustomFlowException).toIntent()
            is NoNetworkException -> {
                Intent().apply {
                    putExtra("com.alnolin.sdk.legoid.NoConnectionException", exception?.message)
                }
            }
            else -> return CustomFlowException(0,0,fallbackMessage, fallbackMessage).toIntent()
        }
    }
}
