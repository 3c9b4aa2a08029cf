/*
 * Entry point for redirect URIs. It takes the redirect's last path segment, or the host when the
 * path is empty, and forwards the URI to CustomFlowActivity or to the AppAuth management activity,
 * whichever configured redirect name it matches. It then finishes itself without animation.
 */
package com.alnolin.sdk.legoid

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.auth.LegoIdManager
import net.openid.appauth.AuthorizationManagementActivity

internal class RedirectActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.data?.let { uri ->
            val lastPathComponent =
                if (uri.lastPathSegment.isNullOrEmpty()) uri.host else uri.lastPathSegment
            val redirectActivityIntent =
                when (lastPathComponent?.let { "/$it" }) {
                    "/${LegoIdManager.redirectUri.customFlowResponse}" -> Intent(
                        this,
                        CustomFlowActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).apply {
                        data = uri
                        // CLEAR_TOP with SINGLE_TOP hands the URI to an already running instance
                        // through onNewIntent instead of creating another one.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    }
                    "/${LegoIdManager.redirectUri.authResponse}" -> Intent(
                        this,
                        AuthorizationManagementActivity::class.java
                    ).apply {
                        data = uri
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    }
                    else -> {
                        LegoIdManager.getLogger()
                            .s("RedirectActivity", "Received invalid redirect URI: $uri")
                        // Logs the URI; nothing is forwarded for a redirect that matches neither
                        // configured path.
                        null
                    }
                }
            redirectActivityIntent?.let { startActivity(it) }
        }

        // Finishes whether or not anything was forwarded, including when the intent has no data.
        if (!isFinishing) {
            finish()
            overridePendingTransition(0, 0)
        }
    }
}
