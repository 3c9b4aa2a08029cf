/*
 * Opens the ROCKET album twice through a deep link sent to the running feed activity, likes it the
 * first time and checks that the like shows the second time. openAlbum sends the link and hands
 * over to shownAlbum. That method waits for an AlbumDetailFragment in the content container and
 * for its view model to stop loading. likeRow then scrolls the list until a row bound as
 * ContentLikeBinding is attached, and hands back its binding.
 */
package album.detail2

import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ContentListBinding
import app.databinding.ContentLikeBinding
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** An album opened from a link into the feed shows its title; a like is kept by the server and shows when the album is opened again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AlbumDetailTest {

    @Test
    fun openingAnAlbumShowsItAndALikeStays() {
        val feed = AppJourney.signIn()
        val first = openAlbum(feed)
        assertEquals("My rocket", first.titleView.text.toString())
        // A lambda, not a value: each call looks the row up again, so a rebound or recycled row is
        // read as it is now.
        val heart = { likeRow(first).likeButton.getChildAt(0) as ImageView }
        assertFalse(heart().isSelected)
        heart().performClick()
        AppJourney.waitUntil {
            // The like animation runs on the main looper's clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            heart().isSelected
        }

        // Opened again, the album reads its like state back from the server.
        feed.get().supportFragmentManager.popBackStackImmediate()
        val again = openAlbum(feed)
        AppJourney.waitUntil { (likeRow(again).likeButton.getChildAt(0) as ImageView).isSelected }
    }

    private fun openAlbum(feed: ActivityController<ContentFeedActivity>): ContentListBinding {
        val activity = feed.get()
        // The link carries the album id and the content type Album.
        val link = Uri.parse("legolife://content/id=$ROCKET&type=Album")
        // newIntent delivers the intent to the activity already running instead of launching a new
        // one.
        feed.newIntent(ContentFeedActivity.IntentFactory.createDeepLinkIntent(activity, link, false))
        return shownAlbum(activity)
    }

    private fun shownAlbum(activity: ContentFeedActivity): ContentListBinding {
        AppJourney.waitUntil {
            activity.supportFragmentManager.findFragmentById(R.id.activity_main_content) is AlbumDetailFragment
        }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.activity_main_content) as AlbumDetailFragment
        // Compared with == false, so a null loading state keeps the wait going.
        AppJourney.waitUntil { fragment.viewModel.isLoading.value == false }
        return DataBindingUtil.getBinding<ContentListBinding>(fragment.requireView())!!
    }

    /** The album's like row, scrolled into the activity's window (the screen is smaller than the album). */
    private fun likeRow(album: ContentListBinding): ContentLikeBinding {
        val list = album.primaryList
        var row: ContentLikeBinding? = null
        AppJourney.waitUntil {
            // The list must have an adapter by now; the !! fails the test otherwise.
            val adapter = list.adapter!!
            (0 until adapter.itemCount).firstOrNull { adapter.getItemViewType(it) == R.layout.view_detail_album_description }
                ?.let { list.scrollToPosition(it) }
            // Only children now attached are searched, and the first one bound as
            // ContentLikeBinding is taken, so the scroll above is what brings the row in.
            row = (0 until list.childCount).firstNotNullOfOrNull {
                DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? ContentLikeBinding
            }
            row != null
        }
        return row!!
    }

    companion object {
        const val ROCKET = "66666666-6666-4666-8666-666666666661"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
