/*
 * Opens the album ALBUM from a signed-in feed and waits for its FeelingInspired row. The test
 * clicks that row's secondaryButton, found through the row's ButtonBarBinding. It then waits for a
 * RepostsFragment with a view in activity_main_content. Finally it waits for a text containing
 * "Tiny castle" in the list of that fragment's LoadingImageBinding.
 */
package repost

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ButtonBarBinding
import app.databinding.LoadingImageBinding
import app.detail.TestViews.everyText
import app.detail.adapter.DetailScreen
import app.detail.adapter.FeedItem
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** An album that may be reposted: its repost button opens the reposts, the albums made after it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class RepostsTest {

    @Test
    fun theRepostButtonShowsTheReposts() {
        val feed = AppJourney.signIn()
        val album = DetailScreen.open(feed, "Album", ALBUM)
        AppJourney.waitUntil { album.items.any { it is FeedItem.FeelingInspired } }
        // The row is found by item type, and its holder is taken at that adapter position. The
        // plain ViewHolder type is enough, because the binding is read from itemView.
        val row = album.holderAt<RecyclerView.ViewHolder>(album.items.indexOfFirst { it is FeedItem.FeelingInspired })
        DataBindingUtil.getBinding<ButtonBarBinding>(row.itemView)!!.secondaryButton.performClick()

        val activity = feed.get()
        AppJourney.waitUntil { (activity.supportFragmentManager.findFragmentById(R.id.activity_main_content) as? RepostsFragment)?.view != null }
        // The fragment is looked up again by its container id. The wait above has already seen a
        // RepostsFragment with a view there, so the `!!` holds unless the fragment is replaced in
        // between.
        val reposts = DataBindingUtil.getBinding<LoadingImageBinding>(activity.supportFragmentManager.findFragmentById(R.id.activity_main_content)!!.requireView())!!.list
        // Any text that merely contains the title passes, so extra words around it do not matter.
        AppJourney.waitUntil { everyText(reposts).any { "Tiny castle" in it } }
    }

    companion object {
        const val ALBUM = "66666666-6666-4666-8666-666666666661"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
