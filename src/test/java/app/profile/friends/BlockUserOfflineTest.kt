package app.profile.friends

import album.detail2.AlbumMenu
import androidx.databinding.DataBindingUtil
import app.databinding.ProfileHeaderBinding3
import app.databinding.PromoBannerBinding
import app.detail.TestViews.everyText
import app.dialog.LifeDialogFragment
import app.profile.ProfileJourney
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** A block that can't reach the server: the no-connection dialog shows and the profile still shows the friendship. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class BlockUserOfflineTest {

    @Test
    fun aBlockWithoutConnectionShowsTheNoConnectionDialog() {
        val profile = ProfileJourney.openOwnProfile()
        val other = ProfileJourney.openFromFriends(profile, "BrickFan7")
        val header = DataBindingUtil.getBinding<ProfileHeaderBinding3>(other.requireView())!!
        val friend = profile.getString(R.string.otherProfileScreen_yourFriend_text)
        AppJourney.waitUntil { friend in everyText(header.friendshipState) && header.viewModel!!.bannerLiveData.value != null }

        AlbumMenu.choose(header.contentAction, ContentActionView.ContentAction.BLOCK)
        AppJourney.waitUntil { ProfileJourney.find<LifeDialogFragment>(profile.supportFragmentManager)?.isResumed == true }
        val confirm = ProfileJourney.find<LifeDialogFragment>(profile.supportFragmentManager)!!
        AppJourney.server.stop()
        DataBindingUtil.getBinding<PromoBannerBinding>(confirm.requireView())!!.primaryButton.performClick()

        val title = profile.getString(R.string.errorDialog_noConnectionErrorTitle)
        AppJourney.waitUntil {
            ProfileJourney.all(profile.supportFragmentManager).filterIsInstance<LifeDialogFragment>()
                .any { it.view?.let { view -> title in everyText(view) } == true }
        }
        assertTrue(friend in everyText(header.friendshipState))
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
