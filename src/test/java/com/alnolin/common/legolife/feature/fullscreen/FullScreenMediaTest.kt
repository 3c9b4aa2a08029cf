/*
 * Signs in, sends the feed activity a deep link to one album and finds the clickable card in the
 * feed's window. It follows the intent to the full-screen media activity, where it checks the
 * pager's page count, waits for the image to load and presses the right arrow key.
 */
package com.alnolin.common.legolife.feature.fullscreen

import android.net.Uri
import android.view.KeyEvent
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.detail.TestViews
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import com.alnolin.common.legolife.feature.fullscreen.gallery.PhotoViewPager
import com.github.chrisbanes.photoview.PhotoView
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

@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FullScreenMediaTest {

    @Test fun tappingAnAlbumImageShowsItFullScreen() {
        val controller = AppJourney.signIn()
        val feed = controller.get()
        val album = "66666666-6666-4666-8666-666666666661"
        // newIntent hands the link to the feed activity that signIn has already built, instead of
        // building another one.
        controller.newIntent(
            ContentFeedActivity.IntentFactory.createDeepLinkIntent(feed, Uri.parse("legolife://content/id=$album&type=Album"), false)
        )

        // The album's one image shows on a card; tapping it opens the full-screen gallery.
        lateinit var card: View
        // This is the position to scroll to on the next miss; minOf clamps it to the last item,
        // after which each poll requests the same position.
        var next = 0
        AppJourney.waitUntil {
            // Each poll either finds a CardView with a click listener and stores it in card, or
            // scrolls the first non-empty list one position further and returns false so that
            // waitUntil keeps polling; if nothing turns up within 20 s, the wait throws before
            // card is read.
            TestViews.all(feed.window.decorView).firstOrNull { it is CardView && it.hasOnClickListeners() }?.also { card = it } != null || run {
                // Not yet in the activity's window: the album's list scrolls on to its next item.
                TestViews.all(feed.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { (it.adapter?.itemCount ?: 0) > 0 }
                    ?.let { it.scrollToPosition(minOf(next++, it.adapter!!.itemCount - 1)) }
                false
            }
        }
        Thread.sleep(600) // the app opens one screen at most every half second
        card.performClick()
        val toFullScreen = shadowOf(feed).nextStartedActivity
        assertEquals(FullScreenMediaActivity::class.java.name, toFullScreen.component?.className)

        val fullScreen = Robolectric.buildActivity(FullScreenMediaActivity::class.java, toFullScreen).setup().get()
        // single fails unless the window holds exactly one PhotoViewPager.
        val pager = TestViews.all(fullScreen.window.decorView).filterIsInstance<PhotoViewPager>().single()
        assertEquals(1, pager.adapter!!.count)
        // The image loads after the screen is set up, so the test polls for its drawable.
        AppJourney.waitUntil { TestViews.all(pager).filterIsInstance<PhotoView>().any { it.drawable != null } }

        // The arrow keys page through the gallery; on its only image, right stays there.
        fullScreen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT))
        AppJourney.idle()
        assertEquals(0, pager.currentItem)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
