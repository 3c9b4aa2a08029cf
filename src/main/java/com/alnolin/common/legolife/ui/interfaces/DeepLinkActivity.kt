/*
 * Forwards each incoming deep-link intent to LauncherActivity by retargeting the same Intent
 * object, so its data URI and extras reach the launcher unchanged.
 */
package com.alnolin.common.legolife.ui.interfaces

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class DeepLinkActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val launcherIntent = intent
        launcherIntent.setClass(this, LauncherActivity::class.java)
        startActivity(launcherIntent)
    }

    /**
     * Covers intents delivered to an existing instance; a null intent is dropped.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            intent.setClass(this, LauncherActivity::class.java)

            startActivity(intent)
        }
    }
}
