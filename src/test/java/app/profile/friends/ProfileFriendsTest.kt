/*
 * Opens the own profile, switches to the friends tab and waits until the whole window shows
 * BrickFan7 and PlateMaster. It searches the decor view rather than one fragment, so the names may
 * come from any view in the activity. The server is started before the class and stopped after it.
 */
package app.profile.friends

import app.detail.TestViews.everyText
import app.profile.ProfileJourney
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The user's own profile, opened from the feed's bottom bar, and its friends tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ProfileFriendsTest {

    @Test
    fun theFriendsTabListsTheUsersFriendsAndRequests() {
        val profile = ProfileJourney.openOwnProfile()
        ProfileJourney.tabs(profile).friendsTab.performClick()
        AppJourney.waitUntil {
            // containsAll needs both names in the same poll: the friend and the sender of the
            // pending request.
            everyText(profile.window.decorView).containsAll(listOf("BrickFan7", "PlateMaster"))
        }
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
