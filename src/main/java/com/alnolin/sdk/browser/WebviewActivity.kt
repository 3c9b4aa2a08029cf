/*
 * Shows a URL in a plain WebView; LEGOBrowserActivity starts it when no Custom Tabs package is
 * found. onCreate reads the URL, sets up the WebView, shows the URL as the title and loads the
 * page, and the action bar's home button finishes the activity.
 */
package com.alnolin.sdk.browser

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alnolin.common.legolife.R

/**
 * Simple Android Webview, used as a fallback when Custom Tabs are not available
 */
@Suppress("DEPRECATION")
internal class WebviewActivity : Activity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_webview)

        // A missing extra throws, so the activity cannot start without a URL.
        val url = intent.getStringExtra("com.alnolin.common.legolife.EXTRA.URL")
            ?: throw IllegalArgumentException("Missing url to browse")

        val webView = findViewById<WebView>(R.id.webview)!!
        // A default WebViewClient keeps clicked links loading inside this WebView instead of
        // handing them to another app.
        webView.webViewClient = WebViewClient()

        val webSettings = webView.settings
        // Together with the wide viewport, this fits wide page layouts to the screen width.
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setUseWideViewPort(true)
        webSettings.javaScriptEnabled = true

        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webView.requestFocus(View.FOCUS_DOWN)

        title = url
        actionBar?.setDisplayHomeAsUpEnabled(true)

        webView.loadUrl(url)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
