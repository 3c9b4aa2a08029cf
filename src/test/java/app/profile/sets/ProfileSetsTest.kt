package app.profile.sets

import app.databinding.AppComponent
import app.detail.TestViews.everyText
import app.profile.ProfileJourney
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The profile's sets tab lists the sets that the user has registered, under the brick counter and the title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ProfileSetsTest {

    @Test
    fun theSetsTabListsTheRegisteredSets() {
        val profile = ProfileJourney.openOwnProfile {
            // The set is registered through the app's own set repository, as the set screen does.
            val app = RuntimeEnvironment.getApplication() as LEGOLifeApplication
            runBlocking { (app.generatedComponent() as AppComponent).setRepositoryProvider.get().addSetToInventory("60000") }
        }
        ProfileJourney.tabs(profile).setsTab.performClick()
        AppJourney.waitUntil { "Space shuttle" in everyText(profile.window.decorView) }
        // The brick counter and the sets' title stand above the sets.
        val shown = everyText(ProfileJourney.find<ProfileSetsFragment>(profile.supportFragmentManager)!!.requireView())
        assertTrue(shown.indexOf(profile.getString(R.string.profileScreen_sets_name)) in 0 until shown.indexOf("Space shuttle"))
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
