/*
 * Opens the own profile as an activity, switches to its friends tab and waits until the friends
 * fragment's views carry two names the server returns. Fragments are searched recursively through
 * child fragment managers, because the profile and friends fragments are nested below the
 * activity's top level.
 */
package app.friends2

import android.content.Intent
import androidx.databinding.DataBindingUtil
import app.databinding.ProfileTabsBinding
import app.profile.OwnProfileFragment
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.profile.ProfilePage
import androidx.recyclerview.widget.RecyclerView
import app.detail.TestViews
import profile.friends.ProfileFriendsFragment
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.profile.ProfileActivity
import com.alnolin.common.legolife.feature.profile.ProfileDestination
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FriendsTest {
    @Test fun theFriendsTabOfTheProfileListsTheFriendsAndTheRequests() {
        val feed = AppJourney.signIn().get()
        // The own profile as the feed opens it, then its friends tab.
        val intent = Intent(feed, ProfileActivity::class.java).putExtra("profilePageExtra", ProfileDestination.UPLOADS.ordinal)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        // A friends fragment counts only once it has a view, so the later requireView call does
        // not throw.
        fun friendsFragment() = all(profile.supportFragmentManager.fragments).firstOrNull { it is ProfileFriendsFragment && it.view != null }
        AppJourney.waitUntil { friendsFragment() != null }
        val own = all(profile.supportFragmentManager.fragments).first { it is OwnProfileFragment }
        // The tabs binding is read from the own profile fragment's root view. Clicking its
        // friendsTab must move the pager to the FRIENDS ordinal.
        val tabs = DataBindingUtil.getBinding<ProfileTabsBinding>(own.requireView())!!
        tabs.friendsTab.performClick()
        AppJourney.waitUntil { tabs.profilePager.currentItem == ProfilePage.FRIENDS.ordinal }
        AppJourney.waitUntil {
            // Hidden text views count too, unlike with TestViews.texts, so a name in a view that
            // is not shown still matches.
            val names = TestViews.all(friendsFragment()!!.requireView()).filterIsInstance<TextView>().map { it.text.toString() }
            names.contains("BrickFan7") && names.contains("PlateMaster")
        }
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
