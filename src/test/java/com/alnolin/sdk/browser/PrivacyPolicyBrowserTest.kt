/*
 * Follows the privacy policy link from the signed-in user's own profile settings to the loaded web
 * page. The settings entry starts the browser activity with the policy address. The browser asks
 * for the parental gate, and the gate is answered from its own model. Its result is fed back to
 * the browser, which then starts the web view activity with the same address. Each activity is
 * built by hand from the intent the previous one started, because Robolectric only records started
 * intents.
 */
package com.alnolin.sdk.browser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.databinding.SettingsBinding2
import app.detail.TestViews
import app.profile.ProfileJourney
import app.profile.settings.SettingsFragment
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.sdk.parental.gate.LEGOParentalGateStatus
import com.alnolin.sdk.parentalcore.ParentalGateActivity
import java.time.Duration
import oblanex.BaseStatus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The settings' privacy policy link: a grown-up passes the parental gate, and the policy opens in the web view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PrivacyPolicyBrowserTest {

    @Test
    fun thePrivacyPolicyOpensAfterTheParentalGate() {
        val profile = ProfileJourney.openOwnProfile()
        ProfileJourney.tabs(profile).settingsButton.performClick()
        // The settings fragment is found again on each poll until its view has been created.
        AppJourney.waitUntil { ProfileJourney.find<SettingsFragment>(profile.supportFragmentManager)?.view != null }
        // The data binding is read from the fragment's view; sixthEntry is the entry that leads to
        // the policy.
        val settings = DataBindingUtil.getBinding<SettingsBinding2>(ProfileJourney.find<SettingsFragment>(profile.supportFragmentManager)!!.requireView())!!
        Thread.sleep(600) // the app opens one screen at most every half second
        settings.sixthEntry.performClick()
        // Lets the click's work finish before the started intent is read.
        AppJourney.idle()
        val toBrowser = shadowOf(profile).nextStartedActivity
        assertEquals(LEGO_BROWSER, toBrowser.component?.className)
        // The link's address comes from the test server's configuration.
        assertEquals(Uri.parse("https://127.0.0.1:8090/legal/privacy"), toBrowser.data)

        // The browser first asks for the parental gate; the grown-up answers it.
        @Suppress("UNCHECKED_CAST")
        val browser = Robolectric.buildActivity(Class.forName(LEGO_BROWSER) as Class<Activity>, toBrowser).setup()
        // The browser's first act is to ask for the gate, before any page is opened.
        val toGate = shadowOf(browser.get()).nextStartedActivity
        assertEquals(ParentalGateActivity::class.java.name, toGate.component?.className)
        val gate = Robolectric.buildActivity(ParentalGateActivity::class.java, toGate).setup().get()
        // The gate's problem is read from its model and its answer typed in, as a grown-up would.
        gate.findViewById<EditText>(R.id.input_field)!!.setText((gate.gateModel.problem as BaseStatus).answer.toString())
        // A second of main-looper time lets the gate judge the answer and set its result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(LEGOParentalGateStatus.SUCCESS, shadowOf(gate).resultIntent.getSerializableExtra("LEGOParentalGateIntentResult"))
        browser.pause()
        // The gate's own result code and intent are passed back between pause and resume, as the
        // system would.
        shadowOf(browser.get()).receiveResult(toGate, shadowOf(gate).resultCode, shadowOf(gate).resultIntent)
        browser.resume()

        // No browser with custom tabs here: the policy opens in the app's web view.
        val toWebView = shadowOf(browser.get()).nextStartedActivity
        // The web view activity receives the same policy address.
        assertEquals(WEB_VIEW, toWebView.component?.className)
        @Suppress("UNCHECKED_CAST")
        val page = Robolectric.buildActivity(Class.forName(WEB_VIEW) as Class<Activity>, toWebView).setup().get()
        // The page's only WebView; its last loaded URL shows the address arrived unchanged.
        val webView = TestViews.all(page.window.decorView).filterIsInstance<WebView>().single()
        assertEquals("https://127.0.0.1:8090/legal/privacy", shadowOf(webView).lastLoadedUrl)
    }

    companion object {
        /**
         * Both activities are named as strings and loaded with Class.forName.
         */
        const val LEGO_BROWSER = "com.alnolin.sdk.browser.LEGOBrowserActivity"
        const val WEB_VIEW = "com.alnolin.sdk.browser.WebviewActivity"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
