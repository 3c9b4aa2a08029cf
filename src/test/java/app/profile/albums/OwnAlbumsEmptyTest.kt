/*
 * Opens the own profile and checks that its uploads page, the own-albums fragment, shows the empty
 * state for a user who has shared nothing. It first waits for the list to hold a row with the
 * empty-with-title layout, then for the no-content title from resources to appear in that
 * fragment's text. The server is started once before the class and stopped after it.
 */
package app.profile.albums

import androidx.recyclerview.widget.RecyclerView
import app.detail.TestViews
import app.detail.TestViews.everyText
import app.profile.ProfileJourney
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

/** The profile opens on the user's uploads; a user who has shared nothing is told so. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class OwnAlbumsEmptyTest {

    @Test
    fun aNewUsersUploadsPageSaysThereIsNothingYet() {
        val profile = ProfileJourney.openOwnProfile()
        AppJourney.waitUntil {
            // Each ?. step gives null while the fragment, its view or its list isn't there yet; ==
            // true maps that to false so polling goes on.
            ProfileJourney.find<ProfileOwnAlbumsFragment2>(profile.supportFragmentManager)?.view
                ?.let { TestViews.all(it).filterIsInstance<RecyclerView>().firstOrNull() }
                ?.let { "item_empty_with_title" in TestViews.rowLayouts(it) } == true
        }
        val uploads = ProfileJourney.find<ProfileOwnAlbumsFragment2>(profile.supportFragmentManager)!!.requireView()
        AppJourney.waitUntil { profile.getString(R.string.profileScreen_albums_noContent_title) in everyText(uploads) }
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
