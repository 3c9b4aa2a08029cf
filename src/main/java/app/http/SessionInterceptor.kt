package app.http

import android.content.Context
import android.content.Intent
import analytics.AnalyticsTracker
import app.auth.LegoIdManager
import ds.f_2
import yr.e0_2
import yr.u_2
import yr.z_2

class SessionInterceptor(val context: Context, val authManager: LegoIdManager, val analytics: AnalyticsTracker) :
    u_2 {

    override fun a(chain: f_2): e0_2 {
        // The first attempt passes useCached as false. Only the retries below pass true.
        var request = withSessionToken(chain, false)
        var response = chain.b(request)
        val responseCode = response.d
        // Any other status, including success, is returned without retries or tracking.
        if (responseCode == 403 || responseCode == 401) {
            val codeUrlPair = hashMapOf("responseCode" to responseCode, "requestUrl" to request.a)
            analytics.trackCustomEvent("legoid:session:error", codeUrlPair)
            // This makes at most three more attempts. Each earlier response is closed before the
            // next one, and the first response for which d() is true is returned.
            repeat(3) {
                request = withSessionToken(chain, true)
                response.close()
                response = chain.b(request)
                if (response.d()) {
                    return response
                }
            }
            val failureUrlPair = hashMapOf("responseCode" to response.d, "requestUrl" to request.a)
            analytics.trackCustomEvent("legoid:session:failure", failureUrlPair)
            // Only a final 401 sends the unauthorized intent. A final 403 is just returned.
            if (response.d == 401) {
                q4.a_2.a(context).c(Intent("intent_action_http_unauthorized"))
            }
        }
        return response
    }

    fun withSessionToken(chain: f_2, useCached: Boolean): z_2 {
        val request = chain.e
        val authHeader = authManager.getAuthorizationHeader(request.a.d, useCached)
        // With no header available, the request is passed on unchanged.
        return if (authHeader != null) {
            val requestBuilder = z_2.a_2(request)
            requestBuilder.c(authHeader.first, authHeader.second)
            requestBuilder.b()
        } else {
            request
        }
    }
}
