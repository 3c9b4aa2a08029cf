/*
 * Signs in without serving any consent and opens the ROCKET album through DetailScreen. It then
 * taps the primary button of the view_inspire_repost row. The first activity started must be
 * IncentiveActivity with EXTRA_CONSENT_DENIED set to true. Once the app is idle, no further
 * activity may have been started.
 */
package album.detail2

import androidx.databinding.DataBindingUtil
import app.databinding.ButtonBarBinding
import app.detail.TestViews
import app.detail.adapter.DetailScreen
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.vpc.incentive.IncentiveActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** "Feeling inspired" from a child whose grown-up has not let them share photos: no upload flow; the incentive screen opens, told that the consent is denied. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class RepostWithoutConsentTest {

    @Test
    fun withoutConsentFeelingInspiredAsksForIt() {
        // Unlike RepostUploadTest, no consent is served before sign-in.
        val feed = AppJourney.signIn()
        val album = DetailScreen.open(feed, "Album", ROCKET)
        AppJourney.waitUntil { "view_inspire_repost" in TestViews.rowLayouts(album.list) }
        val row = TestViews.row(album.list, "view_inspire_repost")
        Thread.sleep(600) // the app starts one screen at most every half second
        DataBindingUtil.getBinding<ButtonBarBinding>(row.itemView)!!.primaryButton.performClick()

        AppJourney.waitUntil { shadowOf(feed.get()).peekNextStartedActivity() != null }
        val ask = shadowOf(feed.get()).nextStartedActivity
        assertEquals(IncentiveActivity::class.java.name, ask.component?.className)
        // The default is false, so a missing extra fails the check as well as a false one.
        assertTrue(ask.getBooleanExtra("EXTRA_CONSENT_DENIED", false))
        AppJourney.idle()
        // nextStartedActivity took the incentive intent above, so null here means nothing else,
        // such as the upload flow, was started after it.
        assertNull(shadowOf(feed.get()).nextStartedActivity)
    }

    companion object {
        const val ROCKET = "66666666-6666-4666-8666-666666666661"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
