/*
 * Opens the sets tab with the space shuttle registered and taps the brick counter row. It checks
 * that the activity the tap starts is BrickCounterDetailActivity. Because the started activity is
 * only recorded, the test builds it from the captured intent and waits for a text containing 231.
 */
package app.profile.sets

import app.detail.TestViews
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.ui.interfaces.profile.sets.brickcounterdetail.BrickCounterDetailActivity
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

/** The sets tab's brick counter opens its own screen, which shows the bricks of the registered sets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class BrickCounterDetailTest {

    @Test
    fun theBrickCounterOpensItsDetailWithTheCount() {
        val (profile, list) = SetsTab.open()
        Thread.sleep(600) // the app opens one screen at most every half second
        SetsTab.tap(list, "item_profile_sets_brick_counter")
        // Idle work runs before the started activity is read.
        AppJourney.idle()
        val toDetail = shadowOf(profile).nextStartedActivity
        // component is null for an intent without one, which makes the comparison fail rather than
        // throw.
        assertEquals(BrickCounterDetailActivity::class.java.name, toDetail.component?.className)
        val detail = Robolectric.buildActivity(BrickCounterDetailActivity::class.java, toDetail).setup().get()
        // contains matches 231 inside a longer text, not only a text equal to it.
        AppJourney.waitUntil { TestViews.texts(detail.window.decorView).any { "231" in it } }
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
