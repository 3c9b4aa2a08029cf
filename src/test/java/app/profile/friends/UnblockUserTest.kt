/*
 * Marks BrickFan7 as blocked in the stub server before the own profile opens, then opens that
 * friend's profile. It checks that the header shows the unblock text with the menu hidden.
 * Clicking the friend buttons' accept button, which carries Unblock in this state, must empty the
 * server's blocked set, bring back the friend text and show the menu again. The blocked helper
 * returns the server's own mutable set by reflection, so writes change the server's state; the
 * write and the read here both hold the lock on the server object.
 */
package app.profile.friends

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.FriendButtonsBinding
import app.databinding.ProfileHeaderBinding3
import app.detail.TestViews
import app.detail.TestViews.everyText
import app.profile.ProfileJourney
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.server.StubServer

/** A friend the user has blocked opens as blocked, with no block menu; "Unblock" lifts the block on the server and the friendship shows again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class UnblockUserTest {

    @Test
    fun aBlockedFriendOpensBlockedAndCanBeUnblocked() {
        // The block is set from the block given to openOwnProfile, before the friends list and
        // BrickFan7's profile load.
        val profile = ProfileJourney.openOwnProfile { synchronized(AppJourney.server) { blocked().add(USER) } }
        val other = ProfileJourney.openFromFriends(profile, "BrickFan7")
        val header = DataBindingUtil.getBinding<ProfileHeaderBinding3>(other.requireView())!!
        val unblock = profile.getString(R.string.otherProfileScreen_unblock_text)
        AppJourney.waitUntil { unblock in everyText(header.friendshipState) }
        // The first view with click listeners inside the content action is the menu's trigger;
        // GONE means no block menu is offered.
        assertEquals(View.GONE, TestViews.all(header.contentAction).first { it.hasOnClickListeners() }.visibility)

        // firstNotNullOf throws if no view under the friendship state is bound to a
        // FriendButtonsBinding.
        val buttons = TestViews.all(header.friendshipState).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? FriendButtonsBinding }
        buttons.acceptButton.performClick()
        // The set is read live, not copied, so the lock is taken here around the read.
        AppJourney.waitUntil { synchronized(AppJourney.server) { blocked().isEmpty() } }
        val friend = profile.getString(R.string.otherProfileScreen_yourFriend_text)
        AppJourney.waitUntil { friend in everyText(header.friendshipState) }
        assertEquals(View.VISIBLE, TestViews.all(header.contentAction).first { it.hasOnClickListeners() }.visibility)
    }

    /**
     * Unlike BlockUserTest's helper, this returns the server's set itself rather than a copy, so
     * callers take the server's lock around each use.
     */
    @Suppress("UNCHECKED_CAST")
    private fun blocked() = StubServer::class.java.getDeclaredField("blocked").apply { isAccessible = true }
        .get(AppJourney.server) as MutableSet<String>

    companion object {
        // Same id as BlockUserTest.USER, the one BrickFan7's profile carries.
        const val USER = "22222222-2222-4222-8222-222222222222"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
