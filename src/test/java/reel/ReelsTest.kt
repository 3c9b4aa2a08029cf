/*
 * Signs in, fires the reels tab event on the feed's NavigationViewModel and checks that the feed
 * started ReelActivity. Robolectric only records that intent, so the test uses it to build and set
 * up ReelActivity itself. From the single ReelDetailFragment it takes the pager through data
 * binding and waits for two items. It then reaches the RecyclerView that is the pager's first
 * child and reads the subtitle in the first reel's holder.
 */
package reel

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import app.databinding.ScreenContentBinding
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.reel.ReelActivity
import com.alnolin.common.legolife.ui.interfaces.navigation.BottomNavigationFragment.NavigationTabEvent
import com.alnolin.common.legolife.ui.interfaces.navigation.NavigationViewModel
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

/** The reels tab opens the reels, one page a reel, from the server's reel feed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ReelsTest {

    @Test
    fun theReelsTabShowsTheReels() {
        val feed = AppJourney.signIn().get()
        // The reels tab of the bottom bar sends this to the feed's navigation (the bar itself is not in activity_main yet).
        ViewModelProvider(feed)[NavigationViewModel::class.java].navigate(NavigationTabEvent.ReelTabEvent)
        AppJourney.idle()
        // The started intent is read only after the idle above, so work posted by the navigation
        // event has had its chance to run first.
        val toReels = shadowOf(feed).nextStartedActivity
        // component is nullable; if it is null, this equality check fails instead of throwing.
        assertEquals(ReelActivity::class.java.name, toReels.component?.className)

        val reels = Robolectric.buildActivity(ReelActivity::class.java, toReels).setup().get()
        AppJourney.waitUntil { reels.supportFragmentManager.fragments.any { it is ReelDetailFragment && it.view != null } }
        // single() throws if the activity holds no ReelDetailFragment or more than one.
        val screen = reels.supportFragmentManager.fragments.filterIsInstance<ReelDetailFragment>().single()
        val pager = DataBindingUtil.getBinding<ScreenContentBinding>(screen.requireView())!!.pager
        // A null adapter counts as zero, so the wait keeps going until an adapter exists and
        // reports exactly two items.
        AppJourney.waitUntil { (pager.adapter?.itemCount ?: 0) == 2 }
        // The cast expects the pager's first child to be a RecyclerView; anything else fails the
        // test with a ClassCastException.
        val list = pager.getChildAt(0) as RecyclerView
        // findViewHolderForAdapterPosition gives null until position 0 has been laid out, so a
        // layout pass must follow the adapter reporting two items.
        AppJourney.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val first = list.findViewHolderForAdapterPosition(0) as ReelItemViewHolder
        assertEquals("Built in one afternoon", first.binding.subtitleText.text.toString())
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
