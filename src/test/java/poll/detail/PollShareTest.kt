/*
 * Gives the served child the share-with-friends consent, opens the poll, and taps the share button
 * in its editorial header. It builds the ShareMentioningActivity that the feed recorded as
 * started, clicks the friend's row there, and confirms with the picker's button. Once that
 * activity is finishing, the test fetches what the stub server stored under its mentions path for
 * the poll over HTTP. It then compares the mentioned user ids with the friend's id.
 */
package poll.detail

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBinding4
import app.databinding.ScreenBinding
import app.detail.TestViews
import app.detail.TestViews.everyText
import app.detail.adapter.DetailScreen
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.detail.common.share.ShareFragment
import com.alnolin.common.legolife.feature.detail.common.share.ShareMentioningActivity
import com.alnolin.common.legolife.feature.detail.common.view.EditorialDetailHeaderView
import com.google.gson.JsonParser
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** A poll's share button: the user picks a friend, and the server gets the poll shared with that friend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PollShareTest {

    @Test
    fun sharingAPollWithAFriendSendsItToTheServer() {
        AppJourney.serveChildWithConsents("share-with-friends")
        val feed = AppJourney.signIn()
        val poll = DetailScreen.open(feed, "Poll", PollAnswerTest.POLL)
        // The header is found by type among every view of the detail, and its bound layout is its
        // first child.
        val header = TestViews.all(poll.fragment.requireView()).filterIsInstance<EditorialDetailHeaderView>().first()
        Thread.sleep(600) // the app opens one screen at most every half second
        DataBindingUtil.getBinding<ImageTextBinding4>(header.getChildAt(0))!!.buttonShare.performClick()
        AppJourney.idle()
        // Robolectric only records the start, so the share screen is built from that intent on the
        // next steps.
        val toShare = shadowOf(feed.get()).nextStartedActivity
        assertEquals(ShareMentioningActivity::class.java.name, toShare.component?.className)

        val share = Robolectric.buildActivity(ShareMentioningActivity::class.java, toShare).setup().get()
        // The picker's view is awaited before its binding is read, as getBinding on a view-less
        // fragment fails at requireView.
        AppJourney.waitUntil { share.supportFragmentManager.findFragmentByTag(ShareFragment::class.java.simpleName)?.view != null }
        val picker = DataBindingUtil.getBinding<ScreenBinding>(
            share.supportFragmentManager.findFragmentByTag(ShareFragment::class.java.simpleName)!!.requireView()
        )!!
        // The row is matched by visible text among the list's laid-out children, so the wait lasts
        // until the friend list has loaded and been laid out.
        AppJourney.waitUntil { row(picker.recyclerView, FRIEND) != null }
        row(picker.recyclerView, FRIEND)!!.performClick()
        // Idling lets the pick take effect before the confirm button is pressed.
        AppJourney.idle()
        picker.materialbutton.performClick()

        AppJourney.waitUntil { share.isFinishing }
        // The server's stored share is read with a plain HTTP GET on its base URL;
        // MentionedUserIdList holds the ids the app sent for this poll.
        val shared = JsonParser.parseString(URL(AppJourney.server.baseUrl() + "/mentions/" + PollAnswerTest.POLL).readText()).asJsonObject
        assertEquals(listOf(FRIEND_ID), shared.getAsJsonArray("MentionedUserIdList").map { it.asString })
    }

    /** The list's row that shows [text]. */
    private fun row(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> everyText(row).any { text in it } }

    companion object {
        /**
         * The name finds the friend's row, and the id is what the server must receive for that
         * friend.
         */
        const val FRIEND = "BrickFan7"
        const val FRIEND_ID = "22222222-2222-4222-8222-222222222222"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
