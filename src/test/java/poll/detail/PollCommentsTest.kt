/*
 * Adds one comment for the poll to the stub server's content, then signs in and opens the poll. It
 * waits until the poll's single comment section holds that comment's text.
 */
package poll.detail

import app.detail.adapter.DetailScreen
import app.detail.adapter.FeedItem
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** A poll that has a comment: its comment section shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PollCommentsTest {

    @Test
    fun aPollShowsItsComments() {
        // The content is changed before signIn so the comment is there when the poll loads; its
        // objectId ties it to PollAnswerTest.POLL.
        AppJourney.serveContent { content ->
            content.getAsJsonArray("comments").add(JsonParser.parseString(
                """{"objectId":"${PollAnswerTest.POLL}","userId":"33333333-3333-4333-8333-333333333333","text":"Mars, of course","culture":"en-US","targetObjectType":"Poll"}"""
            ))
        }
        val poll = DetailScreen.open(AppJourney.signIn(), "Poll", PollAnswerTest.POLL)
        // singleOrNull gives null while there are zero or several comment sections, so the wait
        // goes on until exactly one holds the text.
        AppJourney.waitUntil {
            poll.items.filterIsInstance<FeedItem.CommentSectionItem>().singleOrNull()?.comment0?.textComment == "Mars, of course"
        }
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
