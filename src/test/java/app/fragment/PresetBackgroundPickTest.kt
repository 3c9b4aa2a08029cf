/*
 * Opens the upload flow's preset backgrounds from the feed's navigation and checks the numbers the
 * adapter gives picked items. The upload activity is built by hand from the intent the feed
 * recorded, because Robolectric records that start without running it.
 */
package app.fragment

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.detail.TestViews
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.upload.UploadFlowActivity
import com.alnolin.common.legolife.ui.interfaces.navigation.BottomNavigationFragment.NavigationTabEvent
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

/** The upload flow's preset backgrounds: the picked ones are numbered in pick order, and dropping one renumbers the rest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PresetBackgroundPickTest {

    @Test
    fun picksAreNumberedInOrderAndDroppingOneRenumbers() {
        // Before sign-in, the child is served with the "share-photos" consent.
        AppJourney.serveChildWithConsents("share-photos")
        val feed = AppJourney.signIn().get()
        Thread.sleep(600) // the app opens one screen at most every half second
        feed.navigationViewModel.navigate(NavigationTabEvent.PresetBackgroundUploadEvent)
        AppJourney.idle()
        val toUpload = shadowOf(feed).nextStartedActivity
        assertEquals(UploadFlowActivity::class.java.name, toUpload.component?.className)
        val upload = Robolectric.buildActivity(UploadFlowActivity::class.java, toUpload).setup().get()

        val list = {
            val screen = upload.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.primaryNavigationFragment
            screen?.view?.let { TestViews.all(it) }?.filterIsInstance<RecyclerView>()?.firstOrNull { it.adapter is PresetBackgroundAdapter }
        }
        // The list of the navigation host's current screen is found again on each call. The wait
        // needs both rows laid out, so that tap can reach them by child index.
        AppJourney.waitUntil { (list()?.childCount ?: 0) == 2 }
        val adapter = list()!!.adapter as PresetBackgroundAdapter
        fun tap(i: Int) { list()!!.getChildAt(i).performClick(); AppJourney.idle() }
        fun numbers() = adapter.currentList.map { it.selectedNumber }

        // Traced: tapping item 1 and then item 0 numbers them 1 and 2, which reads [2, 1] in list
        // order. Tapping item 1 again drops it, so item 0 moves from 2 to 1, giving [1, null].
        tap(1)
        tap(0)
        AppJourney.waitUntil { numbers() == listOf(2, 1) }
        tap(1)
        AppJourney.waitUntil { numbers() == listOf(1, null) }
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
