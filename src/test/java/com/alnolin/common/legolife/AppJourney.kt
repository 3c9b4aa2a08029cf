package com.alnolin.common.legolife

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonsLottieBinding
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import com.alnolin.common.legolife.ui.interfaces.LauncherActivity
import com.alnolin.common.legolife.ui.interfaces.startscreen.StartScreenActivity
import com.alnolin.sdk.legoid.AuthenticationActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL
import java.time.Duration
import java.nio.file.Files
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.file.StandardOpenOption
import java.nio.file.Paths
import javax.net.ssl.HttpsURLConnection
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.RedirectUriReceiverActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer

/**
 * The way into the app that every job starts from: the server stand-in on the port that the bundled configuration
 * names, and the sign-up from the launcher through the app's own sign-in activities (the test plays the browser) to
 * the main feed.
 */
object AppJourney {
    lateinit var server: StubServer
    private var port: FileLock? = null

    /** Test JVMs that run side by side take turns at the port that the bundled configuration names. */
    fun startServer() {
        port = FileChannel.open(
            Paths.get(System.getProperty("java.io.tmpdir"), "legolife-stub-8090.lock"),
            StandardOpenOption.CREATE, StandardOpenOption.WRITE
        ).lock()
        StubServer.useLocalTls()
        server = StubServer(8090, Paths.get("stubs/server/content.json")).start()
    }

    /** Starts the stand-in afresh, its test user's grown-up having given [consents] (such as share-photos). */
    fun serveChildWithConsents(vararg consents: String) = serveContent { content ->
        content.getAsJsonObject("testUser").add("consents", JsonArray().apply { consents.forEach { add("consent://legoid/$it?state=granted") } })
    }

    /** Starts the stand-in afresh from the bundled content file as [edit] changes it. */
    fun serveContent(edit: (JsonObject) -> Unit) {
        val content = JsonParser.parseString(Files.readString(Paths.get("stubs/server/content.json"))).asJsonObject
        edit(content)
        val file = Files.createTempFile("content", ".json")
        Files.writeString(file, content.toString())
        server.stop()
        server = StubServer(8090, file).start()
    }

    fun stopServer() {
        server.stop()
        port?.release()
    }

    /** Launcher -> start screen -> sign-up -> the feed, resumed. [onStartScreen] sees the start screen once it acts. */
    fun signIn(onStartScreen: (StartScreenActivity) -> Unit = {}): ActivityController<ContentFeedActivity> {
        installBrowser()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        waitUntil { launcher.isFinishing }
        val toStart = shadowOf(launcher).nextStartedActivity
        assertEquals(StartScreenActivity::class.java.name, toStart.component?.className)

        val start = Robolectric.buildActivity(StartScreenActivity::class.java, toStart).setup().get()
        // The start screen fetches the sign-in service's description itself before its sign-up button acts.
        waitUntil { start.isPresenterReady() }
        onStartScreen(start)
        val buttons = DataBindingUtil.getBinding<ButtonsLottieBinding>(
            (start.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        )!!
        buttons.mSecondaryButton.performClick()
        idle()
        val toAuth = shadowOf(start).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, toAuth.component?.className)
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java, toAuth).setup().get()
        waitUntil { shadowOf(auth).peekNextStartedActivity() != null }
        val toManagement = shadowOf(auth).nextStartedActivity
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, toManagement).setup()
        val toBrowser = shadowOf(management.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, toBrowser.action)

        // The browser: the stand-in's sign-in page signs the test user in and sends back to the app's redirect.
        val page = URL(toBrowser.data.toString()).openConnection() as HttpsURLConnection
        page.instanceFollowRedirects = false
        assertEquals(302, page.responseCode)
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location")))
        val receiver = Robolectric.buildActivity(RedirectUriReceiverActivity::class.java, redirect).create().get()
        management.pause().newIntent(shadowOf(receiver).nextStartedActivity).resume()
        val managementResult = shadowOf(management.get())
        shadowOf(auth).receiveResult(toManagement, managementResult.resultCode, managementResult.resultIntent)

        // The code is exchanged for tokens and the user read; then the start screen opens the feed.
        waitUntil { auth.isFinishing }
        val authResult = shadowOf(auth)
        assertEquals(Activity.RESULT_OK, authResult.resultCode)
        shadowOf(start).receiveResult(toAuth, authResult.resultCode, authResult.resultIntent)
        waitUntil { shadowOf(start).peekNextStartedActivity()?.component?.className == ContentFeedActivity::class.java.name }
        return Robolectric.buildActivity(ContentFeedActivity::class.java, shadowOf(start).nextStartedActivity).setup()
            .also { Thread.sleep(600) } // screens open under the app's half-second throttle: the user's first tap comes later
    }

    /** The device's browser, which the sign-in library looks for before it starts. */
    fun installBrowser() {
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = browser.packageName
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("00"))
        })
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper until the background work that the app started has reported back (20 s at most); its clock
     * moves on as the real one does, so that the layout passes a report asks for are drawn.
     */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
