package app.challenge.detail

import android.net.Uri
import androidx.databinding.DataBindingUtil
import app.databinding.ActionBarBinding2
import app.databinding.EditorialDetailListBinding
import app.detail.TestViews
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import com.alnolin.common.legolife.feature.vpc.incentive.IncentiveActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** Without a grown-up's consent to share photos, the join button asks for it and opens no upload flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ChallengeJoinWithoutConsentTest {

    @Test
    fun withoutAGrownUpsConsentJoiningAsksForItInstead() {
        val feed = AppJourney.signIn()
        val activity = feed.get()
        val fm = activity.supportFragmentManager
        feed.newIntent(ContentFeedActivity.IntentFactory.createDeepLinkIntent(activity, Uri.parse("legolife://content/id=$ROVER&type=Challenge"), false))
        AppJourney.waitUntil { fm.findFragmentById(R.id.activity_main_content) is ChallengeDetailFragment }
        val challenge = fm.findFragmentById(R.id.activity_main_content) as ChallengeDetailFragment
        AppJourney.waitUntil { challenge.viewModel.challenge != null }
        val list = DataBindingUtil.getBinding<EditorialDetailListBinding>(challenge.requireView())!!.contentList
        AppJourney.waitUntil { "view_detail_image_with_action" in TestViews.rowLayouts(list) }

        val join = TestViews.row(list, "view_detail_image_with_action")
        DataBindingUtil.getBinding<ActionBarBinding2>(join.itemView)!!.likeButton.performClick()
        AppJourney.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(IncentiveActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    companion object {
        const val ROVER = "99999999-9999-4999-8999-999999999995"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
