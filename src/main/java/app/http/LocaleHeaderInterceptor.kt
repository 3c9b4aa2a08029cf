/*
 * Sets Accept-Language on every outgoing request to the config source's market string, replacing
 * any earlier value, then passes the request down the chain.
 */
package app.http

import app.sdk.config.ConfigSource
import okhttp3.Interceptor.Chain
import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.Request

class LocaleHeaderInterceptor(val localeProvider: ConfigSource) : Interceptor {
    override fun intercept(chain: Chain): Response {
        val orig = chain.request()
        val requestBuilder = orig.newBuilder()
        requestBuilder.header("Accept-Language", localeProvider.getMarket())
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
