/*
 * Opens the poll by id through DetailScreen and taps the Mars answer. It waits until every answer
 * item is marked answered, then reads each answer's holder for its title and progress value. POLL
 * is the id that the other poll tests reuse.
 */
package poll.detail

import android.os.Looper
import app.detail.adapter.DetailScreen
import app.detail.adapter.FeedItem
import app.detail.adapter.FeedItemViewHolder
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** A poll opened from its link: tapping an answer sends it to the server, and the answers show their shares. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PollAnswerTest {

    @Test
    fun answeringAPollShowsTheResult() {
        val poll = DetailScreen.open(AppJourney.signIn(), "Poll", POLL)
        assertTrue(poll.fragment is PollDetailFragment)
        AppJourney.waitUntil { poll.items.count { it is FeedItem.PollItem } == 2 }
        // The answer is found by its text, so the test does not rest on the answers' order.
        val mars = poll.items.indexOfFirst { it is FeedItem.PollItem && it.text == "Mars" }
        poll.holderAt<FeedItemViewHolder.ProgressViewHolder>(mars).binding.card.performClick()

        AppJourney.waitUntil { poll.items.filterIsInstance<FeedItem.PollItem>().all { it.isPollAnswered } }
        // Builds a map from each answer's shown title to its progress bar value; the main looper
        // is idled two seconds per row so the bar's change has settled when it is read.
        val shown = poll.items.indices.filter { poll.items[it] is FeedItem.PollItem }.associate { position ->
            val answer = poll.holderAt<FeedItemViewHolder.ProgressViewHolder>(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // Every answered card must be disabled, so an answered poll takes no further taps.
            assertFalse(answer.binding.card.isEnabled)
            answer.binding.titleView.text.toString() to answer.binding.progress.progress
        }
        // Mars had 3 votes and the Moon 1; the test user's vote, counted by the server, makes Mars 4 of 5.
        assertEquals(mapOf("Mars" to 80, "The Moon" to 20), shown)
    }

    companion object {
        /**
         * The poll's id, shared by the other poll tests that open the same poll.
         */
        const val POLL = "99999999-9999-4999-8999-999999999992"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
