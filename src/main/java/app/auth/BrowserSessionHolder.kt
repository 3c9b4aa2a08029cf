package app.auth

import android.content.Context

import browser.BrowserInfo
import browser.BrowserPicker

import oauth.ClientConfig

import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the browser selected for AppAuth sessions.
 */
class BrowserSessionHolder(context: Context, clientConfiguration: ClientConfig) {
    /**
     * The weak reference keeps this holder from keeping the context alive.
     */
    private val contextRef = WeakReference(context)
    private val authIntentReference = AtomicReference<Any?>()
    private val disposeLatch = CountDownLatch(1)

    /**
     * The browser is picked once, when the holder is built. It is null when none was selected.
     */
    val browser: BrowserInfo? = BrowserPicker.select(context, clientConfiguration.browserMatcher)
}
