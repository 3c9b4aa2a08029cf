package mention

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CommentListBinding
import app.databinding.KeyboardInputBinding
import app.databinding.ScreenBinding
import app.detail.TestViews
import app.detail.TestViews.everyText
import app.group.GroupColor
import order.holders.ImageViewHolder
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.commenting.CommentingActivity
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragment
import com.google.gson.JsonObject
import java.time.Duration
import java.util.UUID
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
import stubs.server.StubServer

/**
 * Mentioning on the comment screen of an album: the keyboard's mention key opens the friend picker, the picked
 * friend goes with the comment sent, and the comment comes back from the server with the friend tagged.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MentionInCommentTest {

    @Test
    fun aMentionedFriendGoesWithTheComment() {
        AppJourney.serveChildWithConsents("share-with-friends", "write-comments")
        val feed = AppJourney.signIn().get()
        val intent = CommentingActivity.Intents.createIntent(feed, UUID.fromString(ALBUM), "Album", GroupColor.DEFAULT, "My rocket", null, true, true)
        val comments = Robolectric.buildActivity(CommentingActivity::class.java, intent).setup().get()
        AppJourney.waitUntil { comments.supportFragmentManager.findFragmentByTag(KeyboardFragment::class.java.simpleName)?.view != null }
        val keys = DataBindingUtil.getBinding<KeyboardInputBinding>(
            comments.supportFragmentManager.findFragmentByTag(KeyboardFragment::class.java.simpleName)!!.requireView()
        )!!
        val keyboard = keys.inputView.binding
        keyboard.numberButton.performClick()

        AppJourney.waitUntil { comments.supportFragmentManager.findFragmentById(R.id.activity_commenting_mentioning_container)?.view != null }
        val picker = DataBindingUtil.getBinding<ScreenBinding>(
            comments.supportFragmentManager.findFragmentById(R.id.activity_commenting_mentioning_container)!!.requireView()
        )!!
        AppJourney.waitUntil { row(picker.recyclerView, FRIEND) != null }
        row(picker.recyclerView, FRIEND)!!.performClick()
        AppJourney.idle()
        picker.materialbutton.performClick()
        AppJourney.waitUntil { comments.supportFragmentManager.findFragmentById(R.id.activity_commenting_mentioning_container) == null }
        assertEquals(1, comments.mentioningViewModel.commentIds.value?.size)

        // With a friend mentioned, a ready-made comment is picked and sent from the keyboard's mention tab.
        // The first tap slides the keyboard's bars away, the second opens the tab.
        repeat(2) {
            keys.cameraButton.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        val keyboardView = keys.root
        AppJourney.waitUntil { TestViews.lists(keyboardView).any { row(it, "Cool!") != null } }
        val ready = TestViews.lists(keyboardView).first { row(it, "Cool!") != null }
        (ready.getChildViewHolder(row(ready, "Cool!")!!) as ImageViewHolder).binding.card.performClick()
        AppJourney.idle()
        keyboard.sendButton.performClick()

        AppJourney.waitUntil { sent().size == 2 }
        assertEquals(listOf(FRIEND_ID), sent().last().getAsJsonArray("userIds").map { it.asString })
        val list = DataBindingUtil.getBinding<CommentListBinding>(comments.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.recyclerView
        // The newest comment is the list's first (its bottom row); the list is taken there, as the app's scroll after a
        // send may come before the list's update.
        AppJourney.waitUntil { list.scrollToPosition(0); (0 until list.childCount).any { FRIEND in everyText(list.getChildAt(it)).joinToString() } }
    }

    @Suppress("UNCHECKED_CAST")
    private fun sent() = StubServer::class.java.getDeclaredField("comments").apply { isAccessible = true }
        .get(AppJourney.server) as List<JsonObject>

    /** The list's row that shows [text]. */
    private fun row(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> everyText(row).any { text in it } }

    companion object {
        const val ALBUM = "66666666-6666-4666-8666-666666666661"
        const val FRIEND = "BrickFan7"
        const val FRIEND_ID = "22222222-2222-4222-8222-222222222222"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
