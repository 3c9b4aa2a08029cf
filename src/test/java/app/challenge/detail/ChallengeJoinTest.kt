/*
 * Signs in as a child with the share-photos consent and taps a build challenge's join button
 * through the companion's tapJoin. The upload-flow intent the feed then starts must carry an
 * UploadTarget.Challenge with the rover's id and title. tapJoin is shared with
 * DecorateChallengeTest and ChallengeJoinWithoutConsentTest, which serve a different challenge or
 * no consent before calling it.
 */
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
import com.alnolin.common.legolife.feature.upload.UploadFlowActivity
import com.alnolin.common.legolife.feature.upload.UploadTarget
import java.util.UUID
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** A build challenge's join button opens the upload flow, at the camera, for that challenge. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ChallengeJoinTest {

    @Test
    fun joiningABuildChallengeOpensTheUploadFlowForIt() {
        // The consent must be served before tapJoin signs in.
        AppJourney.serveChildWithConsents("share-photos")
        val activity = tapJoin()
        // The start is awaited because the join tap does not open the screen at once.
        AppJourney.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val upload = shadowOf(activity).nextStartedActivity
        assertEquals(UploadFlowActivity::class.java.name, upload.component?.className)
        @Suppress("DEPRECATION")
        val target = upload.getParcelableExtra<UploadTarget>("uploadTarget") as UploadTarget.Challenge
        assertEquals(UUID.fromString(ROVER), target.id)
        assertEquals("Build a rover", target.title)
    }

    companion object {
        /** Signed in, the challenge [id] (the rover's unless told) opened by its link, and its join button tapped: the feed. */
        fun tapJoin(id: String = ROVER): ContentFeedActivity {
            val feed = AppJourney.signIn()
            val activity = feed.get()
            val fm = activity.supportFragmentManager
            feed.newIntent(ContentFeedActivity.IntentFactory.createDeepLinkIntent(activity, Uri.parse("legolife://content/id=$id&type=Challenge"), false))
            AppJourney.waitUntil { fm.findFragmentById(R.id.activity_main_content) is ChallengeDetailFragment }
            val challenge = fm.findFragmentById(R.id.activity_main_content) as ChallengeDetailFragment
            AppJourney.waitUntil { challenge.viewModel.challenge != null }
            val list = DataBindingUtil.getBinding<EditorialDetailListBinding>(challenge.requireView())!!.contentList
            AppJourney.waitUntil { "view_detail_image_with_action" in TestViews.rowLayouts(list) }

            // The join row is found by its layout name, not by position.
            val join = TestViews.row(list, "view_detail_image_with_action")
            Thread.sleep(600) // the app opens one screen at most every half second
            // The join button is the binding's likeButton in ActionBarBinding2.
            DataBindingUtil.getBinding<ActionBarBinding2>(join.itemView)!!.likeButton.performClick()
            return activity
        }

        const val ROVER = "99999999-9999-4999-8999-999999999995"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
