/*
 * Drives the own-profile screen under Robolectric, against the server that the companion starts
 * once for the whole class. The test switches to the tab held as followingTab and waits for the
 * groups list to show a row with the item_empty_button layout. It clicks the button in that row
 * and waits for a SearchDetailFragment to have a view. It then types "Spa" into the search input
 * found through that view's data binding. It expects a text "#Space" to appear, and no text
 * reading "#Castle".
 */
package profile.groups

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ErrorListBinding
import app.detail.TestViews
import app.detail.TestViews.everyText
import app.profile.ProfileJourney
import app.ui3.SearchDetailFragment
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The profile's groups page, for a user in no group yet, offers the group search, which finds groups by name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ProfileGroupsTest {

    @Test
    fun theGroupsPageLeadsToTheGroupSearch() {
        val profile = ProfileJourney.openOwnProfile()
        ProfileJourney.tabs(profile).followingTab.performClick()
        // The condition goes null-safe through each step: the ProfileGroupsFragment, its view, its
        // first RecyclerView, and an item_empty_button row in that list. A missing step makes it
        // false instead of throwing, so it can be checked again before the page has loaded.
        AppJourney.waitUntil {
            ProfileJourney.find<ProfileGroupsFragment>(profile.supportFragmentManager)?.view
                ?.let { TestViews.all(it).filterIsInstance<RecyclerView>().firstOrNull() }
                ?.let { "item_empty_button" in TestViews.rowLayouts(it) } == true
        }
        // The `!!` and requireView work only because the wait above has already seen this
        // fragment's view; run any earlier, they would throw.
        val groups = TestViews.all(ProfileJourney.find<ProfileGroupsFragment>(profile.supportFragmentManager)!!.requireView())
            .filterIsInstance<RecyclerView>().first()
        // The row is found by its layout name, not by its position, so other rows above it do not
        // move the target.
        val findGroups = TestViews.row(groups, "item_empty_button").itemView
        TestViews.all(findGroups).filterIsInstance<LegoLifeButton>().first().performClick()
        AppJourney.waitUntil { ProfileJourney.find<SearchDetailFragment>(profile.supportFragmentManager)?.view != null }
        val search = ProfileJourney.find<SearchDetailFragment>(profile.supportFragmentManager)!!.requireView()
        // The group search asks for a word first; what is typed finds the groups it names.
        DataBindingUtil.getBinding<ErrorListBinding>(search)!!.searchInput.setText("Spa")
        // Groups show as tags.
        AppJourney.waitUntil { "#Space" in everyText(search) }
        // This is checked only after "#Space" has shown, so it looks at the results for "Spa" and
        // not at a list that is still empty.
        assertFalse("#Castle" in everyText(search))
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
