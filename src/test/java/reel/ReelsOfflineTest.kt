/*
 * Signs in while the server is still up, then stops the server and sends the reels tab event
 * through the feed's NavigationViewModel. Robolectric only records activities that are started, so
 * the test builds ReelActivity itself from the recorded intent. It waits for the
 * ReelDetailFragment's view and then for its errorView to become visible. It checks that the error
 * view shows the no-connection string and that the pager has no items.
 */
package reel

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ScreenContentBinding
import androidx.lifecycle.ViewModelProvider
import app.detail.TestViews.everyText
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.reel.ReelActivity
import com.alnolin.common.legolife.ui.interfaces.navigation.BottomNavigationFragment.NavigationTabEvent
import com.alnolin.common.legolife.ui.interfaces.navigation.NavigationViewModel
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

/** Reels opened without a connection: the no-connection message shows in place of the reels. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ReelsOfflineTest {

    @Test
    fun reelsWithoutConnectionShowTheNoConnectionMessage() {
        val feed = AppJourney.signIn().get()
        // The server stops only after sign-in, so signing in still reaches it and only the loading
        // of the reels finds it gone.
        AppJourney.server.stop()
        ViewModelProvider(feed)[NavigationViewModel::class.java].navigate(NavigationTabEvent.ReelTabEvent)
        AppJourney.idle()
        // nextStartedActivity takes the next recorded intent off Robolectric's queue. Unlike
        // ReelsTest, this test does not check which activity the intent targets.
        val reels = Robolectric.buildActivity(ReelActivity::class.java, shadowOf(feed).nextStartedActivity).setup().get()

        AppJourney.waitUntil { reels.supportFragmentManager.fragments.any { it is ReelDetailFragment && it.view != null } }
        val screen = DataBindingUtil.getBinding<ScreenContentBinding>(
            reels.supportFragmentManager.fragments.filterIsInstance<ReelDetailFragment>().single().requireView()
        )!!
        AppJourney.waitUntil { screen.errorView.visibility == View.VISIBLE }
        assertTrue(everyText(screen.errorView).contains(reels.getString(R.string.embeddedError_noConnection)))
        // A pager with no adapter also counts as zero items, so this check passes whether the
        // adapter is missing or empty.
        assertEquals(0, screen.pager.adapter?.itemCount ?: 0)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
