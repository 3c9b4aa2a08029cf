/*
 * Makes Glide fetch GlideUrl images through an OkHttp client whose interceptor chain includes the
 * object that Hilt's SdkProvider entry point returns from sdk(), so every such image request
 * passes through that interceptor. Glide calls registerComponents while it builds its registry.
 */
package com.alnolin.common.legolife.infrastructure.imageloader.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import app.di.SdkProvider
import com.bumptech.glide.load.model.GlideUrl
import dagger.hilt.EntryPoints
import java.io.InputStream
import com.bumptech.glide.module.AppGlideModule
import okhttp3.OkHttpClient

class LegoLifeGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val baseContext = context.applicationContext

        // EntryPoints.get is given the application context, so the lookup reads from the
        // application-level Hilt component.
        val sdkProvider = EntryPoints.get(baseContext, SdkProvider::class.java)
        val sessionInterceptor = sdkProvider.sdk()

        val builder = OkHttpClient.Builder()

        builder.interceptors().add(sessionInterceptor)

        val okHttpClient = builder.build()

        val okHttpFetcherFactory = OkHttpUrlLoader.Factory(okHttpClient)
        registry.replace(GlideUrl::class.java, InputStream::class.java, okHttpFetcherFactory)
    }
}
