/*
 * Walks from the feed to a related video's detail and from there to the full-screen player. It
 * checks that a stream the player cannot play ends in an error dialog whose button finishes the
 * full-screen activity. Each screen is reached by a click followed by a wait, and the full-screen
 * activity is built from the intent the feed recorded.
 */
package app.fullscreen2

import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.detail.TestViews
import app.dialog.LifeDialogFragment
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.fullscreen.FullScreenMediaActivity
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import video.detail.VideoDetailFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FullScreenVideoTest {
    @Test fun aVideoOpensFullScreenAndAStreamItCannotPlayEndsInTheErrorDialog() {
        val feed = AppJourney.signIn().get()
        val root = feed.window.decorView
        // openAlbumFromFeed returns the detail list only once its related rows are in, so the
        // related video row below can be found.
        val album = TestViews.openAlbumFromFeed(feed)
        TestViews.row(album, "view_detail_related_video").itemView.performClick()
        AppJourney.waitUntil { TestViews.shown(feed) is VideoDetailFragment }
        AppJourney.waitUntil {
            // The shown fragment is looked up on each turn, since the video detail may not yet
            // have its concat list or its image row.
            TestViews.first<RecyclerView>(TestViews.shown(feed)!!.requireView()) { it.adapter is ConcatAdapter }
                ?.let { TestViews.rowLayouts(it).contains("view_detail_video_image") } == true
        }
        val detail = TestViews.first<RecyclerView>(TestViews.shown(feed)!!.requireView()) { it.adapter is ConcatAdapter }!!
        TestViews.row(detail, "view_detail_video_image").itemView.findViewById<View>(R.id.image)!!.performClick()
        AppJourney.idle()

        val toFullScreen = shadowOf(feed).nextStartedActivity
        assertEquals(FullScreenMediaActivity::class.java.name, toFullScreen.component?.className)
        val fullScreen = Robolectric.buildActivity(FullScreenMediaActivity::class.java, toFullScreen).setup().get()
        // The fragment is found by the fullscreen_content container id. Its view model's video
        // item must match the related video: the same title and a source ending in the served
        // video path.
        val video = fullScreen.supportFragmentManager.findFragmentById(R.id.fullscreen_content) as FullScreenVideoFragment
        assertEquals("Rocket launch", video.getViewModel().videoItem.title)
        assertTrue(video.getViewModel().videoItem.adaptiveVideoSource.toString().endsWith("media/video-rocket.mp4"))

        // The stand-in's file is no HLS stream: the player fails and the error dialog offers to close.
        // The player's own thread runs on the clock: let time pass while it loads.
        AppJourney.waitUntil { TestViews.frames(); video.childFragmentManager.fragments.any { it is LifeDialogFragment } }
        // Only the first LifeDialogFragment among the video fragment's children is taken, and its
        // first shown LegoLifeButton is clicked.
        val dialog = video.childFragmentManager.fragments.first { it is LifeDialogFragment } as LifeDialogFragment
        AppJourney.idle()
        val dialogView = dialog.requireDialog().window!!.decorView
        assertTrue(TestViews.texts(dialogView).toString(), TestViews.texts(dialogView).isNotEmpty())
        TestViews.first<LegoLifeButton>(dialogView)!!.performClick()
        AppJourney.idle()
        // Finishing the full-screen activity is the only effect checked here.
        assertTrue(fullScreen.isFinishing)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
