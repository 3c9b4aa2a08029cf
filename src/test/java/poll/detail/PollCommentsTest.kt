package poll.detail

import app.detail.adapter.DetailScreen
import app.detail.adapter.FeedItem
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
        val feed = AppJourney.signIn()
        val post = URL(AppJourney.server.baseUrl() + "/Comments").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/json")
        post.outputStream.use {
            it.write("""{"objectId":"${PollAnswerTest.POLL}","targetObjectType":"Poll","culture":"en-US","text":"Mars, of course"}""".toByteArray())
        }
        assertEquals(200, post.responseCode)

        val poll = DetailScreen.open(feed, "Poll", PollAnswerTest.POLL)
        AppJourney.waitUntil {
            poll.items.filterIsInstance<FeedItem.CommentSectionItem>().singleOrNull()?.comment0?.textComment == "Mars, of course"
        }
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
