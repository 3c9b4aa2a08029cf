/*
 * Checks that the notification centre, opened from the notifications deep link while the stub
 * server is down, shows its embedded no-connection error, and that the error's retry button loads
 * the list once a server is back. The test signs in, stops the server, sends the deep link to the
 * feed, and builds the activity the feed asked to start. It finds the error view by polling the
 * visible view tree. A new stub server must be running before the retry tap, or that reload has
 * nothing to reach.
 */
package com.alnolin.common.legolife.feature.notification

import android.net.Uri
import android.widget.TextView
import app.detail.TestViews
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import com.alnolin.common.legolife.ui.views.LegoLifeErrorView
import java.nio.file.Paths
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
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class NotificationCenterErrorTest {

    @Test fun withoutAConnectionTheCentreShowsTheErrorAndRetries() {
        val feed = AppJourney.signIn()
        // Stopped after sign-in, so the signed-in feed stays in place and only the centre's first
        // load finds no server.
        AppJourney.server.stop()
        Thread.sleep(600) // the app opens one screen at most every half second
        feed.newIntent(
            ContentFeedActivity.IntentFactory.createDeepLinkIntent(feed.get(), Uri.parse("legolife://notifications"), false)
        )
        // Robolectric records the intent but does not launch it, so the test builds the centre
        // from it.
        val toCentre = shadowOf(feed.get()).nextStartedActivity
        val centre = Robolectric.buildActivity(NotificationCenterActivity::class.java, toCentre).setup().get()

        lateinit var error: LegoLifeErrorView
        AppJourney.waitUntil {
            // The view exists only after the failed load, so it is captured inside the predicate;
            // reading the lateinit before the wait ends would throw.
            TestViews.all(centre.window.decorView).filterIsInstance<LegoLifeErrorView>().firstOrNull { it.isShown }?.also { error = it } != null
        }
        assertEquals(centre.getString(R.string.embeddedError_noConnection), error.binding.label.text.toString())

        // Back online, the retry button loads the list.
        AppJourney.server = StubServer(8090, Paths.get("stubs/server/content.json")).start()
        error.binding.actionButton.performClick()
        AppJourney.waitUntil { TestViews.all(centre.window.decorView).any { it is TextView && it.isShown && it.text.toString() == "Nice" } }
        // The error view stays in the tree but is no longer shown.
        assertEquals(false, error.isShown)
    }

    companion object {
        /**
         * JvmStatic makes these static methods, as JUnit's class hooks require; they run once for
         * the whole class.
         */
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
