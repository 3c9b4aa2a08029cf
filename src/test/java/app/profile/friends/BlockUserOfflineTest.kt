/*
 * Reaches the block confirmation through BlockUserTest.askToBlock, stops the server, then
 * confirms, so the block request can't reach it. It then waits for a dialog whose text holds the
 * no-connection title and checks that the header still shows the friend text. The class teardown
 * still calls stopServer after the test has already stopped the server.
 */
package app.profile.friends

import androidx.databinding.DataBindingUtil
import app.databinding.PromoBannerBinding
import app.detail.TestViews.everyText
import app.dialog.LifeDialogFragment
import app.profile.ProfileJourney
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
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
        val (profile, header, confirm) = BlockUserTest.askToBlock()
        val friend = profile.getString(R.string.otherProfileScreen_yourFriend_text)
        // Stopped only after the profile has loaded and the dialog is up, so only the confirm
        // request meets the missing server.
        AppJourney.server.stop()
        DataBindingUtil.getBinding<PromoBannerBinding>(confirm.requireView())!!.primaryButton.performClick()

        val title = profile.getString(R.string.errorDialog_noConnectionErrorTitle)
        // Every LifeDialogFragment is checked, not the first one found, because the confirm dialog
        // is of the same type.
        AppJourney.waitUntil {
            ProfileJourney.all(profile.supportFragmentManager).filterIsInstance<LifeDialogFragment>()
                .any { it.view?.let { view -> title in everyText(view) } == true }
        }
        // The friend text still showing means the header didn't switch to the blocked state.
        assertTrue(friend in everyText(header.friendshipState))
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
