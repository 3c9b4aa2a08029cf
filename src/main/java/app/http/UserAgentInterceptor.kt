package app.http

import android.os.Build
import com.alnolin.common.legolife.LEGOLifeApplication
import ds.f_2
import yr.e0_2
import yr.u_2
import yr.z_2

class UserAgentInterceptor : u_2 {

    /**
     * This is built once, when the interceptor is created. The app context must already be
     * available then, and the value never changes afterwards.
     */
    val userAgent = "BrickHub/{2023.11} ({Android " +
        " ${Build.VERSION.RELEASE}} {${Build.VERSION.SDK_INT}}; {${LEGOLifeApplication.requireAppContext().packageName}} {100000306}; {${Build.BRAND}} {${Build.MODEL}} {PlayStore})"

    override fun a(chain: f_2): e0_2 {
        val orig = chain.e
        val requestBuilder = z_2.a_2(orig)
        requestBuilder
            .f("User-Agent")
        requestBuilder.a("User-Agent", userAgent)
        val request = requestBuilder.b()
        return chain.b(request)
    }
}
