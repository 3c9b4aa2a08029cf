/*
 * Opens PlateMaster's profile from the own friends tab and accepts the friend request with the
 * friend buttons in that profile. The test waits for the accept text on the accept button, clicks
 * it, then waits for the same button to show the friend text, so one button carries both states.
 * The buttons helper searches the view tree depth first for a view bound to a
 * FriendButtonsBinding.
 */
package app.profile.friends

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.FriendButtonsBinding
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

/** A friend request on the profile's friends tab: its profile offers to accept, and accepting makes them friends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FriendRequestAcceptTest {

    @Test
    fun acceptingARequestMakesTheSenderAFriend() {
        val profile = ProfileJourney.openOwnProfile()
        val other = ProfileJourney.openFromFriends(profile, "PlateMaster").requireView()
        val accept = profile.getString(R.string.otherProfileScreen_acceptFriendRequest_text)
        // buttons gives null until the profile's buttons are bound, which == true turns into
        // false.
        AppJourney.waitUntil { buttons(other)?.let { accept in everyText(it.acceptButton) } == true }
        buttons(other)!!.acceptButton.performClick()
        val friend = profile.getString(R.string.otherProfileScreen_yourFriend_text)
        AppJourney.waitUntil { friend in everyText(buttons(other)!!.acceptButton) }
    }

    /**
     * Checks the view's own binding first, then each child in order, and returns the first match;
     * a view that is no ViewGroup ends its branch with null.
     */
    private fun buttons(view: View): FriendButtonsBinding? =
        DataBindingUtil.getBinding<ViewDataBinding>(view) as? FriendButtonsBinding
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { buttons(group.getChildAt(it)) } }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
