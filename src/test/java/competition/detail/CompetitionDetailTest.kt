/*
 * Signs in through AppJourney and hands the feed activity a deep-link intent for one competition
 * id. It then polls the decor view's texts, and checks the fragment and the description only after
 * that. The class's stub server is started once before its tests and stopped once after them.
 */
package competition.detail

import android.net.Uri
import app.detail.TestViews.texts
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** A link to a competition opens its detail over the feed, with what the server holds for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CompetitionDetailTest {

    @Test
    fun aCompetitionLinkShowsTheCompetition() {
        val feed = AppJourney.signIn()
        val link = Uri.parse("legolife://content/id=99999999-9999-4999-8999-999999999996&type=Competition")
        feed.newIntent(ContentFeedActivity.IntentFactory.createDeepLinkIntent(feed.get(), link, false))
        val decor = feed.get().window.decorView
        // The title is awaited first, so the fragment and description checks run only after the
        // detail's content has come in from the server.
        AppJourney.waitUntil { texts(decor).contains("Dragon competition") }
        // The fragment is looked up among the activity's own fragments, which shows the detail
        // opened on top of the feed.
        assertTrue(feed.get().supportFragmentManager.fragments.any { it is CompetitionDetailFragment })
        assertTrue(texts(decor).contains("The best dragon wins"))
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
