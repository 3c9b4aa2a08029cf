/*
 * Exposes one SessionInterceptor through the sdk accessor.
 */
package app.di

import app.http.SessionInterceptor

interface SdkProvider {
    fun sdk(): SessionInterceptor
}
