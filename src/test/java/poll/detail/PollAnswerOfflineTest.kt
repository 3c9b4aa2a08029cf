/*
 * Opens the shared poll and waits for its two answers. It stops the stub server and taps the first
 * answer. It then looks among the detail fragment's dialog fragments for the no-connection title,
 * and checks that no answer was marked answered. A sheet's text is searched in its dialog window
 * when it has one, else in its own view.
 */
package poll.detail

import androidx.fragment.app.DialogFragment
import app.detail.TestViews.everyText
import app.detail.adapter.DetailScreen
import app.detail.adapter.FeedItem
import app.detail.adapter.FeedItemViewHolder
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

/** An answer that can't reach the server: the no-connection sheet shows and the poll stays open to answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PollAnswerOfflineTest {

    @Test
    fun anAnswerWithoutConnectionShowsTheNoConnectionSheet() {
        val poll = DetailScreen.open(AppJourney.signIn(), "Poll", PollAnswerTest.POLL)
        AppJourney.waitUntil { poll.items.count { it is FeedItem.PollItem } == 2 }
        val answer = poll.holderAt<FeedItemViewHolder.ProgressViewHolder>(poll.items.indexOfFirst { it is FeedItem.PollItem })
        // The server is stopped only after the answers have loaded, so the poll itself comes in
        // and only the answer's request meets a stopped server.
        AppJourney.server.stop()
        answer.binding.card.performClick()

        val title = poll.fragment.getString(R.string.errorDialog_noConnectionErrorTitle)
        // The null-safe chain gives null for a sheet with no view yet, and == true turns that into
        // a miss, so the wait goes on.
        AppJourney.waitUntil {
            poll.fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .any { sheet -> (sheet.dialog?.window?.decorView ?: sheet.view)?.let { title in everyText(it) } == true }
        }
        assertTrue(poll.items.filterIsInstance<FeedItem.PollItem>().none { it.isPollAnswered })
        // The tapped card stays enabled, so the answer can still be given.
        assertTrue(answer.binding.card.isEnabled)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
