/*
 * Signs in against the stub server and opens the album whose id is ROCKET through AlbumMenu. It
 * then taps the avatarView of the description row's like binding and checks the intent the feed
 * activity starts: its target class and its object id and item type extras. The companion's JUnit
 * class hooks start the server once before the test and stop it after.
 */
package album.detail2

import androidx.databinding.DataBindingUtil
import app.databinding.ContentLikeBinding
import app.databinding.ContentListBinding
import app.detail.TestViews
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingActivity
import java.util.UUID
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The comment button under an album opens the album's comment thread. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AlbumCommentsTest {

    @Test
    fun theCommentButtonOpensTheAlbumsThread() {
        val feed = AppJourney.signIn()
        val album = AlbumMenu.open(feed, ROCKET)
        // The album fragment's root view is bound as a ContentListBinding; its primaryList is the
        // RecyclerView whose rows are looked up by layout name.
        val list = DataBindingUtil.getBinding<ContentListBinding>(album.requireView())!!.primaryList
        // Rows appear only after the album has loaded, so the description row must exist before
        // its binding can be fetched below.
        AppJourney.waitUntil { "view_detail_album_description" in TestViews.rowLayouts(list) }
        Thread.sleep(600) // the app opens one screen at most every half second
        DataBindingUtil.getBinding<ContentLikeBinding>(TestViews.row(list, "view_detail_album_description").itemView)!!.avatarView.performClick()

        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity on the next
        // line can still take it.
        AppJourney.waitUntil { shadowOf(feed.get()).peekNextStartedActivity() != null }
        val thread = shadowOf(feed.get()).nextStartedActivity
        assertEquals(CommentingActivity::class.java.name, thread.component?.className)
        // Compared as a UUID, so the id must travel as a Serializable UUID extra; the same id as a
        // string would fail this check.
        assertEquals(UUID.fromString(ROCKET), thread.getSerializableExtra("objectid"))
        assertEquals("Album", thread.getStringExtra("feeditemtype"))
    }

    companion object {
        const val ROCKET = "66666666-6666-4666-8666-666666666661"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
