/*
 * Taps the rover challenge's join button without first serving any consent, through
 * ChallengeJoinTest.tapJoin. The first activity the feed starts must be IncentiveActivity, and no
 * second one may follow.
 */
package app.challenge.detail

import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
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
        val activity = ChallengeJoinTest.tapJoin()
        AppJourney.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // This call takes the incentive intent off the queue, so the next call only sees later
        // starts.
        assertEquals(IncentiveActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // null means no other screen, such as the upload flow, was started as well.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
