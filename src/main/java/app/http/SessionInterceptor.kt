/*
 * Adds an authorization header to each request and retries when the server rejects the session. A
 * 401 or 403 is logged to analytics. Up to three more attempts follow, each fetching the header
 * with useCached set to true, and the first successful response is returned. If every attempt
 * fails, the failure is logged, and a final 401 also sends a local unauthorized broadcast.
 */
package app.http

import android.content.Context
import android.content.Intent
import analytics.AnalyticsTracker
import app.auth.LegoIdManager
import okhttp3.Interceptor.Chain
import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.Request

class SessionInterceptor(val context: Context, val authManager: LegoIdManager, val analytics: AnalyticsTracker) :
    Interceptor {

    override fun intercept(chain: Chain): Response {
        var request = withSessionToken(chain, false)
        var response = chain.proceed(request)
        val responseCode = response.code
        if (responseCode == 403 || responseCode == 401) {
            val codeUrlPair = hashMapOf("responseCode" to responseCode, "requestUrl" to request.url)
            analytics.trackCustomEvent("legoid:session:error", codeUrlPair)
            // Each retry closes the previous response before proceeding, because OkHttp requires
            // that before the chain is called again. A 403 that survives all three retries is
            // returned without a broadcast.
            repeat(3) {
                request = withSessionToken(chain, true)
                response.close()
                response = chain.proceed(request)
                if (response.isSuccessful) {
                    return response
                }
            }
            val failureUrlPair = hashMapOf("responseCode" to response.code, "requestUrl" to request.url)
            analytics.trackCustomEvent("legoid:session:failure", failureUrlPair)
            if (response.code == 401) {
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("intent_action_http_unauthorized"))
            }
        }
        return response
    }

    /**
     * Always starts from the chain's original request, so a retry never builds on an earlier
     * retry's header. A null header from the auth manager leaves the request unchanged.
     */
    fun withSessionToken(chain: Chain, useCached: Boolean): Request {
        val request = chain.request()
        val authHeader = authManager.getAuthorizationHeader(request.url.host, useCached)
        return if (authHeader != null) {
            val requestBuilder = request.newBuilder()
            requestBuilder.header(authHeader.first, authHeader.second)
            requestBuilder.build()
        } else {
            request
        }
    }
}
