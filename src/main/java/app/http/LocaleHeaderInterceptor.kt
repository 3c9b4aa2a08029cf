package app.http

import app.sdk.config.ConfigSource
import okhttp3.Interceptor.Chain as f_2
import okhttp3.Response as e0_2
import okhttp3.Interceptor as u_2
import okhttp3.Request as z_2

class LocaleHeaderInterceptor(val localeProvider: ConfigSource) : u_2 {
    override fun intercept(chain: f_2): e0_2 {
        val orig = chain.request()
        val requestBuilder = orig.newBuilder()
        // Every request carries the configured market value as Accept-Language.
        requestBuilder.header("Accept-Language", localeProvider.getMarket())
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
