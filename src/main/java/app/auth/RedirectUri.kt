/*
 * Holds the parts of the app's redirect address and builds the redirect Uri once, at construction,
 * from scheme, domain and authResponse; customFlowResponse is stored but not part of it.
 */
package app.auth

import android.net.Uri

class RedirectUri(
    val scheme: String,
    val domain: String,
    val authResponse: String,
    val customFlowResponse: String
) {
    val uri: Uri

    init {
        uri = Uri.parse("$scheme://$domain$authResponse")
    }

    /**
     * uri is derived from three of these four strings, so it is not compared separately.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedirectUri) return false
        return scheme == other.scheme && domain == other.domain && authResponse == other.authResponse && customFlowResponse == other.customFlowResponse
    }

    override fun hashCode(): Int {
        var result = scheme.hashCode()
        result = 31 * result + domain.hashCode()
        result = 31 * result + authResponse.hashCode()
        result = 31 * result + customFlowResponse.hashCode()
        return result
    }

    override fun toString(): String {
        return "RedirectUri(scheme=$scheme, domain=$domain, authResponse=$authResponse, customFlowResponse=$customFlowResponse)"
    }
}
