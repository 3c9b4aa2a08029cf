/*
 * Replaces the User-Agent on every request with one fixed string built from app name, OS release
 * and SDK level, package name, device brand and model.
 */
package app.http

import android.os.Build
import com.alnolin.common.legolife.LEGOLifeApplication
import okhttp3.Interceptor.Chain
import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.Request

class UserAgentInterceptor : Interceptor {

    /**
     * Computed once when the interceptor is constructed, so it reads the application context at
     * that moment.
     */
    val userAgent = "BrickHub/{2023.11} ({Android " +
        " ${Build.VERSION.RELEASE}} {${Build.VERSION.SDK_INT}}; {${LEGOLifeApplication.requireAppContext().packageName}} {100000306}; {${Build.BRAND}} {${Build.MODEL}} {PlayStore})"

    override fun intercept(chain: Chain): Response {
        val orig = chain.request()
        val requestBuilder = orig.newBuilder()
        requestBuilder
            .removeHeader("User-Agent")
        requestBuilder.addHeader("User-Agent", userAgent)
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
