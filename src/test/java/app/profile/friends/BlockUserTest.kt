/*
 * Opens BrickFan7's profile from the own profile's friends, chooses Block in its content-action
 * menu and confirms in the dialog that follows. The result is checked on both sides. The stub
 * server's private blocked set, read by reflection, must go from empty to holding exactly USER.
 * The header must switch to the unblock text and hide the menu. askToBlock is shared with
 * BlockUserOfflineTest, which takes the same triple and confirms with the server stopped.
 */
package app.profile.friends

import album.detail2.AlbumMenu
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ProfileHeaderBinding3
import app.databinding.PromoBannerBinding
import app.detail.TestViews
import app.detail.TestViews.everyText
import app.dialog.LifeDialogFragment
import app.profile.ProfileJourney
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.profile.ProfileActivity
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.server.StubServer

/** "Block" in the menu of another user's profile asks first; confirmed, the server blocks the user and the profile offers to unblock. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class BlockUserTest {

    @Test
    fun blockingAFriendFromTheirProfile() {
        val (profile, header, confirm) = askToBlock()
        val buttons = DataBindingUtil.getBinding<PromoBannerBinding>(confirm.requireView())!!
        // The confirm button's first non-empty text must be the block label, which shows this
        // dialog is the block confirmation.
        assertEquals(profile.getString(R.string.otherProfileScreen_block_text), everyText(buttons.primaryButton).first { it.isNotEmpty() })
        // Empty before the click, so together with the wait below the confirm click alone is what
        // blocks the user.
        assertTrue(blocked().isEmpty())
        buttons.primaryButton.performClick()

        // Equality with a one-element set also fails if any other user got blocked.
        AppJourney.waitUntil { blocked() == setOf(USER) }
        val unblock = profile.getString(R.string.otherProfileScreen_unblock_text)
        AppJourney.waitUntil { unblock in everyText(header.friendshipState) }
        // The menu that offered "Block" is gone.
        assertEquals(View.GONE, TestViews.all(header.contentAction).first { it.hasOnClickListeners() }.visibility)
    }

    /**
     * Reads the server's private blocked field by reflection and copies it into a new HashSet
     * while holding the lock on the server object, so callers compare a snapshot that later server
     * changes can't alter.
     */
    @Suppress("UNCHECKED_CAST")
    private fun blocked() = StubServer::class.java.getDeclaredField("blocked").apply { isAccessible = true }
        .get(AppJourney.server).let { synchronized(AppJourney.server) { HashSet(it as Set<String>) } }

    companion object {
        /** Signed in, BrickFan7's profile opened from the own profile's friends, and "Block" chosen in its menu: the profile, its header and the confirm dialog. */
        fun askToBlock(): Triple<ProfileActivity, ProfileHeaderBinding3, LifeDialogFragment> {
            val profile = ProfileJourney.openOwnProfile()
            val other = ProfileJourney.openFromFriends(profile, "BrickFan7")
            val header = DataBindingUtil.getBinding<ProfileHeaderBinding3>(other.requireView())!!
            val friend = profile.getString(R.string.otherProfileScreen_yourFriend_text)
            // The menu is used only once the friend text shows and the header's view model has a
            // non-null banner value.
            AppJourney.waitUntil { friend in everyText(header.friendshipState) && header.viewModel!!.bannerLiveData.value != null }

            AlbumMenu.choose(header.contentAction, ContentActionView.ContentAction.BLOCK)
            // Waits for the dialog to be resumed, not just added, so callers can call requireView
            // on it.
            AppJourney.waitUntil { ProfileJourney.find<LifeDialogFragment>(profile.supportFragmentManager)?.isResumed == true }
            val confirm = ProfileJourney.find<LifeDialogFragment>(profile.supportFragmentManager)!!
            return Triple(profile, header, confirm)
        }

        /**
         * The id that FriendProfileTest finds in the arguments of BrickFan7's profile; confirming
         * the block must put exactly this id in the server's set.
         */
        const val USER = "22222222-2222-4222-8222-222222222222"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
