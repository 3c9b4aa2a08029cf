package com.alnolin.sdk.browser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.alnolin.common.legolife.R
import com.alnolin.sdk.parental.gate.LEGOParentalGateStatus
import com.alnolin.sdk.parentalcore.ParentalGateActivity
import app.customtabs.CustomTabsConnection

/**
 * Activity starting LEGO Browser
 * Used as a proxy to make some checks
 */
internal class LEGOBrowserActivity : AppCompatActivity(), CustomTabsConnection.ConnectionListener {

    /**
     * A start flag of 10 shows the parental gate before opening the URL; 20 opens the URL
     * directly. Any other value makes onResume throw.
     */
    companion object {
        const val DEFAULT_FLAG = 0

        /** Static key for the data url */
        private const val EXTRA_DATA_URL = "com.alnolin.sdk.legobrowser.EXTRA.DATA_URL"
        /**
         * One key serves both as the launch intent extra and as the saved-state key.
         */
        private const val EXTRA_START_FLAG = "com.alnolin.sdk.legobrowser.EXTRA.START_FLAG"
    }

    private var tabsController: CustomTabsConnection? = null
    private var dataUrl: Uri? = null
    private var startFlag: Int = 0
    /**
     * This flag is set only by the gate result and is not saved in instance state, so after
     * recreation it starts false again.
     */
    private var parentalGatePassed = false
    private var gateStatus : LEGOParentalGateStatus? = null
    /**
     * The launcher is registered while the activity is constructed, as registration must happen
     * before it is started. Its result arrives before onResume, so onResume sees the updated
     * flags.
     */
    private val gateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any result ends the gate; any other result leaves gateStatus null, so the next
            // onResume finishes without opening anything instead of launching the gate again.
            parentalGatePassed = true
            if (it.resultCode == Activity.RESULT_OK) {
                // A missing status leaves gateStatus null, so nothing is opened.
                gateStatus = it.data?.getSerializableExtra("LEGOParentalGateIntentResult") as? LEGOParentalGateStatus
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /* Restoring parameters */
        if (savedInstanceState == null) {
            // The URL is carried as the intent's data, not as an extra.
            dataUrl = intent.data
            // Without the extra, the flag defaults to 10, so the gate is shown.
            startFlag = intent.getIntExtra(EXTRA_START_FLAG, 10)
        } else {
            // This restores the string written in onSaveInstanceState.
            dataUrl = Uri.parse(savedInstanceState.getString(EXTRA_DATA_URL))
            startFlag = savedInstanceState.getInt(EXTRA_START_FLAG)
        }

        /* Initialize Custom Tab connection */
        if (tabsController == null) {
            tabsController = CustomTabsConnection()
            tabsController!!.connect(this)
        }
    }

    override fun onDisconnected() = Unit

    override fun onConnected() {
        /* Warm up the browser and prefetch the url once connected */
        val uri = dataUrl ?: return
        // Prefetching needs a URL. Without one, connecting only warms up the browser.
        tabsController?.mayLaunchUrl(uri)
    }

    override fun onDestroy() {
        super.onDestroy()
        tabsController?.disconnect(this)
    }

    override fun onResume() {
        super.onResume()

        /* Start the sequence */
        if (!parentalGatePassed) {
            when (startFlag) {
                10 -> {
                    // No animation is used, so switching from this proxy activity to the gate is
                    // not visible.
                    val myIntent = Intent(this, ParentalGateActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    gateLauncher.launch(myIntent)
                }
                20 -> {
                    openUrl(dataUrl!!)
                    finish()
                }
                else -> throw RuntimeException(getString(R.string.exception_browser_not_initialized_with_proper_flags))
            }
        } else {
            // If the gate returned without a SUCCESS status, e.g. cancelled, the activity finishes
            // without opening anything.
            if(gateStatus == LEGOParentalGateStatus.SUCCESS){
                openUrl(dataUrl!!)
            }
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        /* Saving parameters */
        dataUrl?.let {
            outState.putString(EXTRA_DATA_URL, it.toString())
        }
        outState.putInt(EXTRA_START_FLAG, startFlag)
    }

    /**
     * Open a Custom Tab or WebView with given url
     *
     * @param uri URL to open
     */
    private fun openUrl(uri: Uri) {
        // Without a controller nothing is opened, but callers still finish afterwards.
        val controller = tabsController ?: return
        val customTabsIntent = CustomTabsIntent.Builder(controller.session)
            .setToolbarColor(ContextCompat.getColor(this, R.color.core_azur))
            .setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.dark_azur))
            .enableUrlBarHiding()
            .setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left)
            .setExitAnimations(this, R.anim.slide_in_left, R.anim.slide_out_right)
            .build()

        val packageName = CustomTabsUtils.findCustomTabsPackage(this)
        when {
            // When no browser supports Custom Tabs, the URL falls back to WebviewActivity. The
            // extra key must match the key WebviewActivity reads.
            packageName == null -> {
                val webViewIntent = Intent(this, WebviewActivity::class.java).putExtra("com.alnolin.common.legolife.EXTRA.URL", uri.toString())
                startActivity(webViewIntent)
            }
            else -> {
                // Setting the package sends the tab to the browser that was found, not to
                // whichever handler resolves the intent.
                customTabsIntent.intent.setPackage(packageName)
                customTabsIntent.launchUrl(this, uri)
            }
        }
    }
}
