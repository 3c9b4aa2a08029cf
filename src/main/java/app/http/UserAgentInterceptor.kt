package app.http

import android.os.Build
import com.alnolin.common.legolife.LEGOLifeApplication
import okhttp3.Interceptor.Chain as f_2
import okhttp3.Response as e0_2
import okhttp3.Interceptor as u_2
import okhttp3.Request as z_2

class UserAgentInterceptor : u_2 {

    /**
     * This is built once, when the interceptor is created. The app context must already be
     * available then, and the value never changes afterwards.
     */
    val userAgent = "BrickHub/{2023.11} ({Android " +
        " ${Build.VERSION.RELEASE}} {${Build.VERSION.SDK_INT}}; {${LEGOLifeApplication.requireAppContext().packageName}} {100000306}; {${Build.BRAND}} {${Build.MODEL}} {PlayStore})"

    override fun intercept(chain: f_2): e0_2 {
        val orig = chain.request()
        val requestBuilder = orig.newBuilder()
        requestBuilder
            .removeHeader("User-Agent")
        requestBuilder.addHeader("User-Agent", userAgent)
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
