/*
 * Picks a browser once, at construction, using the configuration's browser matcher; browser is
 * null when no browser matches.
 */
package app.auth

import android.content.Context

import net.openid.appauth.browser.BrowserDescriptor
import net.openid.appauth.browser.BrowserSelector

import net.openid.appauth.AppAuthConfiguration

import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the browser selected for AppAuth sessions.
 */
class BrowserSessionHolder(context: Context, clientConfiguration: AppAuthConfiguration) {
    /**
     * The context is held weakly so this holder does not keep it from being garbage collected.
     */
    private val contextRef = WeakReference(context)
    private val authIntentReference = AtomicReference<Any?>()
    private val disposeLatch = CountDownLatch(1)

    val browser: BrowserDescriptor? = BrowserSelector.select(context, clientConfiguration.browserMatcher)
}
