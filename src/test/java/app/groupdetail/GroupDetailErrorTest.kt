/*
 * Delivers a deep-link extra for a group the server does not know and follows the error path. The
 * group detail screen shows first, then a resumed LifeDialogFragment appears on the feed's
 * fragment manager. Its button must close both the dialog and the group screen.
 */
package app.groupdetail

import android.content.Intent
import android.net.Uri
import app.detail.TestViews
import app.dialog.LifeDialogFragment
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class GroupDetailErrorTest {
    @Test fun aLinkToAGroupTheServerDoesNotKnowEndsInTheErrorDialogThatClosesTheGroup() {
        val controller = AppJourney.signIn()
        val feed = controller.get()
        // newIntent hands the link to the feed activity that is already running.
        controller.newIntent(
            Intent(feed, ContentFeedActivity::class.java)
                .putExtra(ContentFeedActivity.IntentFactory.DEEPLINKINGEXTRA, Uri.parse("legolife://group/44444444-4444-4444-8444-000000000000"))
        )
        AppJourney.waitUntil { TestViews.shown(feed) is GroupDetailFragment }
        AppJourney.waitUntil { feed.supportFragmentManager.fragments.any { it is LifeDialogFragment && it.isResumed } }
        val dialog = feed.supportFragmentManager.fragments.first { it is LifeDialogFragment } as LifeDialogFragment
        val dialogView = dialog.requireDialog().window!!.decorView
        // At least two shown, non-empty texts are required. On failure, the collected texts are
        // printed as the message.
        assertTrue(TestViews.texts(dialogView).toString(), TestViews.texts(dialogView).size >= 2)

        TestViews.first<LegoLifeButton>(dialogView)!!.performClick()
        // Both conditions are waited on together, so the test ends only once the group screen has
        // gone and the dialog has been removed.
        AppJourney.waitUntil { TestViews.shown(feed) !is GroupDetailFragment && !dialog.isAdded }
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
