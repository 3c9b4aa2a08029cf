/*
 * An end-to-end Robolectric test driven through AppJourney. A child with consents signs in, and a
 * deep link of type NpcPost opens AlbumDetailFragment in the feed's content container. The test
 * then waits for loading to end, for the title and for list items. It taps a like button and
 * checks the single like request the local server received. The server is started once before the
 * class's tests and stopped once after them.
 */
package album.detail

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alnolin.common.legolife.ui.interfaces.reactions.likebutton.LikeButtonView
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import app.databinding.LoadingListBinding2
import androidx.databinding.DataBindingUtil
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** A character's (NPC) album opened from a link into the feed shows its title and its items, and can be liked whatever consents the child has. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class NpcAlbumDetailTest {

    @Test
    fun openingAnNpcAlbumShowsItAndLikingIt() {
        // The grown-up has given consents; liking asks for none of them (AlbumDetailTest likes with none given).
        AppJourney.serveChildWithConsents("share-photos", "write-comments", "share-with-friends")
        val feed = AppJourney.signIn()
        val activity = feed.get()
        val fm = activity.supportFragmentManager
        // The content id and the NpcPost type in the link pick the screen; STAR_MAP is also the id
        // the like request must carry.
        val link = Uri.parse("legolife://content/id=$STAR_MAP&type=NpcPost")
        feed.newIntent(ContentFeedActivity.IntentFactory.createDeepLinkIntent(activity, link, false))
        AppJourney.waitUntil { fm.findFragmentById(R.id.activity_main_content) is AlbumDetailFragment }
        val fragment = fm.findFragmentById(R.id.activity_main_content) as AlbumDetailFragment
        AppJourney.waitUntil { fragment.viewModel.loading.value == false }

        val binding = DataBindingUtil.getBinding<LoadingListBinding2>(fragment.requireView())!!
        // The title shows in the binding view named emptyText.
        AppJourney.waitUntil { binding.emptyText.text.toString() == "My new star map" }
        AppJourney.waitUntil { (binding.leftList.adapter?.itemCount ?: 0) > 0 }

        // Its like button, scrolled into the activity's window (a relayout may drop its row again): a tap likes it.
        var next = 0
        // On each empty pass, heart scrolls to the next position, wrapping by the item count: with
        // 3 items it tries 0, 1, 2, 0 and so on. It is called again after the click because a
        // relayout can drop the row.
        val heart = {
            AppJourney.waitUntil {
                val list = binding.leftList
                if (likeButtons(list).isEmpty()) list.scrollToPosition(next++ % list.adapter!!.itemCount)
                likeButtons(list).isNotEmpty()
            }
            likeButtons(binding.leftList).first().getChildAt(0) as ImageView
        }
        heart().performClick()
        AppJourney.waitUntil {
            // Each pass lets the main looper run 500 ms of posted and delayed work before finding
            // the heart again and reading its selected state.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            heart().isSelected
        }
        // single() requires exactly one request to the likes endpoint, so a second like request
        // would fail the test.
        val like = AppJourney.server.sentTo("likes").single().asJsonObject
        assertEquals(STAR_MAP, like.get("id").asString)
        assertEquals("Like", like.get("like").asString)
    }

    /**
     * A depth-first search of the view tree. A LikeButtonView is returned as it is, without
     * searching its children.
     */
    private fun likeButtons(view: View): List<LikeButtonView> = when (view) {
        is LikeButtonView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { likeButtons(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        const val STAR_MAP = "99999999-9999-4999-8999-999999999998"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
