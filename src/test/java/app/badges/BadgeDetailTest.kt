/*
 * Opens the own profile through ProfileJourney and reaches the badges tab with
 * BadgesTabTest.openBadges. It then finds the "First build" row and taps its image. Robolectric
 * only records the intent of a started activity, so the test takes that intent from the profile's
 * shadow and builds BadgeDetailActivity from it by hand before reading its texts.
 */
package app.badges

import androidx.recyclerview.widget.RecyclerView
import app.badges.BadgesTabTest.Companion.openBadges
import app.detail.TestViews
import app.profile.ProfileJourney
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.ui.interfaces.profile.badges.detail.BadgeDetailActivity
import com.alnolin.common.legolife.ui.views.ClickableImageView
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

/** A tap on a badge of the own profile's badges tab opens that badge's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class BadgeDetailTest {

    @Test
    fun tappingABadgeOpensItsDetail() {
        val profile = ProfileJourney.openOwnProfile()
        val badges = openBadges(profile, "First build")
        // A row is a direct child of a RecyclerView whose texts include the title; first() throws
        // if no row matches.
        val row = TestViews.all(badges).first { it.parent is RecyclerView && "First build" in TestViews.texts(it) }
        // The tap goes to the first ClickableImageView inside that row.
        TestViews.first<ClickableImageView>(row)!!.performClick()
        AppJourney.idle()

        // nextStartedActivity takes the recorded intent off the shadow's queue.
        val toDetail = shadowOf(profile).nextStartedActivity
        assertEquals(BadgeDetailActivity::class.java.name, toDetail.component?.className)
        val detail = Robolectric.buildActivity(BadgeDetailActivity::class.java, toDetail).setup().get()
        val texts = TestViews.texts(detail.window.decorView)
        // The text list is the failure message, so a failing run shows what the detail screen did
        // show.
        assertTrue(texts.toString(), texts.containsAll(listOf("First build", "Share your first build")))
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
