/*
 * Follows the same deep-link path as a known competition, but with an id the stub server holds no
 * competition for. The test idles the app and takes the one CompetitionDetailFragment. It waits
 * for a LifeDialogFragment among that fragment's children and compares the dialog's TITLE argument
 * with the common error title. It then taps the dialog's button by its label and checks that the
 * detail fragment has left the activity.
 */
package competition.detail

import android.net.Uri
import app.detail.TestViews
import app.dialog.LifeDialogFragment
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** A link to a competition that the server does not know: the detail says something went wrong, and its button leaves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CompetitionNotFoundTest {

    @Test
    fun anUnknownCompetitionShowsTheErrorAndItsButtonGoesBack() {
        val feed = AppJourney.signIn()
        val link = Uri.parse("legolife://content/id=99999999-9999-4999-8999-000000000000&type=Competition")
        feed.newIntent(ContentFeedActivity.IntentFactory.createDeepLinkIntent(feed.get(), link, false))
        AppJourney.idle()
        // single() fails unless exactly one detail fragment is present, so the idle before it lets
        // the fragment be added first.
        val detail = feed.get().supportFragmentManager.fragments.filterIsInstance<CompetitionDetailFragment>().single()
        AppJourney.waitUntil { detail.childFragmentManager.fragments.any { it is LifeDialogFragment } }
        val dialog = detail.childFragmentManager.fragments.filterIsInstance<LifeDialogFragment>().single()
        // The title is read from the dialog's arguments under the TITLE key, not from its views,
        // so the check does not wait on the dialog's layout.
        assertEquals(feed.get().getString(R.string.errorDialog_commonErrorTitle), dialog.requireArguments().getCharSequence("TITLE"))

        TestViews.tapDialogButton(dialog, feed.get().getString(R.string.errorDialog_commonErrorButton))
        // Idling lets the work started by the button run before the activity's fragments are read
        // again.
        AppJourney.idle()
        assertFalse(feed.get().supportFragmentManager.fragments.any { it is CompetitionDetailFragment })
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
