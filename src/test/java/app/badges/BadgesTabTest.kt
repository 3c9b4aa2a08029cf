/*
 * Opens the own profile after adding set "60000" to the inventory, switches to the badges tab and
 * compares the alpha of two badge titles. "Set collector" must be fully opaque, since registering
 * the set earns it, while "First build" stays at half alpha. The companion's openBadges is shared
 * with BadgeDetailTest: it taps the tab, waits for the badges fragment's view, then waits until
 * every given title is shown.
 */
package app.badges

import android.view.View
import android.widget.TextView
import app.databinding.AppComponent
import app.detail.TestViews
import app.profile.ProfileJourney
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.profile.ProfileActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The own profile's badges tab lists every badge; the ones the user earned (here by registering a set) stand out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class BadgesTabTest {

    @Test
    fun theBadgesTabShowsTheEarnedBadgeFullAndTheOthersFaded() {
        // The block handed to openOwnProfile registers the set through the repository from the
        // app's AppComponent. runBlocking makes the add finish before the block returns.
        val profile = ProfileJourney.openOwnProfile {
            val app = RuntimeEnvironment.getApplication() as LEGOLifeApplication
            runBlocking { (app.generatedComponent() as AppComponent).setRepositoryProvider.get().addSetToInventory("60000") }
        }
        val badges = openBadges(profile, "Set collector", "First build")

        // associateBy keeps the last TextView for a repeated text, so each title must appear once
        // for the lookups below to hit the intended view.
        val titles = TestViews.all(badges).filterIsInstance<TextView>().associateBy { it.text.toString() }
        // 1.0 marks the earned badge and 0.5 the one not earned.
        assertEquals(1.0f, titles.getValue("Set collector").alpha)
        assertEquals(0.5f, titles.getValue("First build").alpha)
    }

    companion object {
        /** The own profile's badges tab, once it shows the badges titled [titles]. */
        fun openBadges(profile: ProfileActivity, vararg titles: String): View {
            ProfileJourney.tabs(profile).badgesTab.performClick()
            AppJourney.waitUntil { ProfileJourney.find<ProfileOthersBadgesFragment>(profile.supportFragmentManager)?.view != null }
            // The own profile's tab is also served by ProfileOthersBadgesFragment.
            val badges = ProfileJourney.find<ProfileOthersBadgesFragment>(profile.supportFragmentManager)!!.requireView()
            AppJourney.waitUntil { titles.all { it in TestViews.texts(badges) } }
            return badges
        }

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
