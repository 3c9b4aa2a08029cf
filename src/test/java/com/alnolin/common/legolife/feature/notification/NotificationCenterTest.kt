/*
 * Checks that the notifications deep link opens the centre and lists the served activities. It
 * also checks that opening the centre flips the server's read state to true, and that tapping the
 * "Nice" comment row shows the album detail for "My rocket". readState reads the read-state
 * endpoint straight from the stub server and looks for the ReadState field set to true. openCentre
 * is the top-level helper the other notification tests share. It waits out the screen-opening
 * limit, sends the deep link to the feed, checks that the started activity is
 * NotificationCenterActivity and builds it.
 */
package com.alnolin.common.legolife.feature.notification

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import album.detail2.AlbumDetailFragment
import app.detail.TestViews
import app.detail.TestViews.texts
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class NotificationCenterTest {

    @Test fun theNotificationsLinkShowsTheActivitiesAndMarksThemRead() {
        val feed = AppJourney.signIn()
        // Asserted before the centre opens, so the later wait shows that the centre itself marked
        // the activities read.
        assertFalse(readState())
        val centre = openCentre(feed)
        AppJourney.waitUntil { "Nice" in texts(centre.window.decorView) }
        // Polled, since the marking request may land after the list is drawn.
        AppJourney.waitUntil { readState() }

        // Tapping the comment opens the album it was made on.
        val list = TestViews.all(centre.window.decorView).filterIsInstance<RecyclerView>().single()
        (0 until list.childCount).map { list.getChildAt(it) }.single { "Nice" in texts(it) }.performClick()
        // The album opens as a fragment inside the centre, not as a new activity, so the fragment
        // manager is checked.
        AppJourney.waitUntil { centre.supportFragmentManager.findFragmentById(R.id.activity_main_content) is AlbumDetailFragment }
        AppJourney.waitUntil { "My rocket" in texts(centre.window.decorView) }
    }

    /**
     * Read over a plain URL connection, bypassing the app. The match is on exact text, so spacing
     * in the response JSON matters.
     */
    private fun readState(): Boolean =
        URL(AppJourney.server.baseUrl() + "/myactivities/readstate?culture=en-US&actorFilter=Others").readText()
            .contains("\"ReadState\":true")

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}

/** The notifications link, as a notification opens it, from the feed that [feed] holds. */
fun openCentre(feed: ActivityController<ContentFeedActivity>): NotificationCenterActivity {
    Thread.sleep(600) // the app opens one screen at most every half second
    feed.newIntent(
        ContentFeedActivity.IntentFactory.createDeepLinkIntent(feed.get(), Uri.parse("legolife://notifications"), true)
    )
    val toCentre = shadowOf(feed.get()).nextStartedActivity
    // The safe call turns an intent with no component into a failed assertion on null rather than
    // an exception.
    assertEquals(NotificationCenterActivity::class.java.name, toCentre.component?.className)
    // setup() takes the activity through create, start and resume, so the centre starts loading
    // before it is returned.
    return Robolectric.buildActivity(NotificationCenterActivity::class.java, toCentre).setup().get()
}
