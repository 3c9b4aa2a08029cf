/*
 * Opens the sets tab with the space shuttle registered through SetsTab, taps the set row and waits
 * for the set detail fragment to appear in the profile's fragment manager showing the set's name.
 * The detail opens as a fragment inside the profile activity, not as a started activity.
 */
package app.profile.sets

import app.detail.TestViews
import app.profile.ProfileJourney
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.detail.set.SetDetailFragment2
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** A set on the sets tab opens the set's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SetDetailFromSetsTest {

    @Test
    fun aSetOpensItsDetail() {
        val (profile, list) = SetsTab.open()
        // Picks the set row by its layout name, so the brick counter and title rows aren't tapped.
        SetsTab.tap(list, "item_profile_sets_set")
        AppJourney.waitUntil { ProfileJourney.find<SetDetailFragment2>(profile.supportFragmentManager)?.view != null }
        val detail = ProfileJourney.find<SetDetailFragment2>(profile.supportFragmentManager)!!
        AppJourney.waitUntil { "Space shuttle" in TestViews.texts(detail.requireView()) }
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
