package app.profile.friends

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FriendButtonsBinding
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
import profile.friends.ProfileFriendsFragment

/** A friend request on the profile's friends tab: its profile offers to accept, and accepting makes them friends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FriendRequestAcceptTest {

    @Test
    fun acceptingARequestMakesTheSenderAFriend() {
        val profile = ProfileJourney.openOwnProfile()
        ProfileJourney.tabs(profile).friendsTab.performClick()
        val list = ProfileJourney.find<ProfileFriendsFragment>(profile.supportFragmentManager)!!.requireView()
        AppJourney.waitUntil { "PlateMaster" in ProfileJourney.texts(list) }
        row(list, "PlateMaster")!!.performClick()
        AppJourney.waitUntil { ProfileJourney.find<OtherUserProfileFragment>(profile.supportFragmentManager)?.view != null }
        val other = ProfileJourney.find<OtherUserProfileFragment>(profile.supportFragmentManager)!!.requireView()
        val accept = profile.getString(R.string.otherProfileScreen_acceptFriendRequest_text)
        AppJourney.waitUntil { buttons(other)?.let { accept in ProfileJourney.texts(it.acceptButton) } == true }
        buttons(other)!!.acceptButton.performClick()
        val friend = profile.getString(R.string.otherProfileScreen_yourFriend_text)
        AppJourney.waitUntil { friend in ProfileJourney.texts(buttons(other)!!.acceptButton) }
    }

    private fun buttons(view: View): FriendButtonsBinding? =
        DataBindingUtil.getBinding<ViewDataBinding>(view) as? FriendButtonsBinding
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { buttons(group.getChildAt(it)) } }

    /** The list row (the recycler's child) that shows [text]. */
    private fun row(view: View, text: String): View? = when {
        view.parent is RecyclerView && text in ProfileJourney.texts(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { row(view.getChildAt(it), text) }
        else -> null
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
