package app.http

import app.sdk.config.ConfigSource
import ds.f_2
import yr.e0_2
import yr.u_2
import yr.z_2

class LocaleHeaderInterceptor(val localeProvider: ConfigSource) : u_2 {
    override fun a(chain: f_2): e0_2 {
        val orig = chain.e
        val requestBuilder = z_2.a_2(orig)
        // Every request carries the configured market value as Accept-Language.
        requestBuilder.c("Accept-Language", localeProvider.getMarket())
        val request = requestBuilder.b()
        return chain.b(request)
    }
}
