/*
 * Follows a custom-scheme link through the app's entry screens with the user signed in. The
 * package manager must resolve the browsable VIEW intent to DeepLinkActivity, which forwards the
 * link to LauncherActivity, which then starts ContentFeedActivity, where an AlbumDetailFragment
 * must show the linked album's title. Robolectric only records started activities, so each step is
 * driven by hand: the next activity is built from the intent the previous one started. The shared
 * test server is started once before the class and stopped after it.
 */
package com.alnolin.common.legolife.ui.interfaces

import android.content.Intent
import android.net.Uri
import album.detail2.AlbumDetailFragment
import app.detail.TestViews
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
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

/** A legolife:// link opened from outside the app, the user signed in: the app opens on the linked album. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class DeepLinkTest {

    @Test
    fun aLinkFromOutsideOpensTheLinkedAlbum() {
        AppJourney.signIn()
        val link = Uri.parse("legolife://content/id=66666666-6666-4666-8666-666666666661&type=Album")
        // The system finds the app's link handler for the link, as a browser's tap on it does.
        val view = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
        // resolveActivity with no flags returns the best match among the manifest's intent
        // filters; the !! fails the test if no activity handles the scheme.
        val handler = org.robolectric.RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, 0)!!.activityInfo
        assertEquals(DeepLinkActivity::class.java.name, handler.name)

        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, view).setup().get()
        val toLauncher = shadowOf(deepLink).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, toLauncher.component?.className)
        assertEquals(link, toLauncher.data)
        Thread.sleep(600) // the app opens one screen at most every half second
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, toLauncher).setup().get()
        // The launcher's started activity is read only after the launcher finishes, so the feed
        // intent it starts has already been recorded.
        AppJourney.waitUntil { launcher.isFinishing }
        val toFeed = shadowOf(launcher).nextStartedActivity
        assertEquals(ContentFeedActivity::class.java.name, toFeed.component?.className)

        val feed = Robolectric.buildActivity(ContentFeedActivity::class.java, toFeed).setup().get()
        val fm = feed.supportFragmentManager
        // The content container may hold another fragment at first, so the wait is for an
        // AlbumDetailFragment that has a view. The title check then polls until the album's data
        // has loaded.
        AppJourney.waitUntil { (fm.findFragmentById(R.id.activity_main_content) as? AlbumDetailFragment)?.view != null }
        val album = fm.findFragmentById(R.id.activity_main_content)!!
        AppJourney.waitUntil { "My rocket" in TestViews.texts(album.requireView()) }
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
