package com.alnolin.common.legolife.ui.interfaces.commenting

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CommentListBinding
import app.databinding.KeyboardInputBinding
import app.detail.TestViews.everyText
import app.group.GroupColor
import order.holders.ImageViewHolder
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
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
 * Sending a ready-made comment: the keyboard's ready-made tab offers the server's comments; the picked one goes to the
 * server by its identifier and shows in the thread.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ReadyMadeCommentTest {

    @Test
    fun aPickedReadyMadeCommentIsSent() {
        AppJourney.serveChildWithConsents("write-comments")
        val feed = AppJourney.signIn().get()
        val intent = CommentingActivity.Intents.createIntent(feed, UUID.fromString(ALBUM), "Album", GroupColor.DEFAULT, "My rocket", null, true, true)
        val thread = Robolectric.buildActivity(CommentingActivity::class.java, intent).setup().get()
        val tag = KeyboardFragment::class.java.simpleName
        AppJourney.waitUntil { thread.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        val keys = DataBindingUtil.getBinding<KeyboardInputBinding>(thread.supportFragmentManager.findFragmentByTag(tag)!!.requireView())!!
        val before = sent().size

        // The first tap slides the category bar away, the second opens the ready-made tab.
        repeat(2) {
            keys.cameraButton.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        AppJourney.waitUntil { row(keys.keysList, "Cool!") != null }
        (keys.keysList.getChildViewHolder(row(keys.keysList, "Cool!")!!) as ImageViewHolder).binding.card.performClick()
        keys.inputView.binding.sendButton.performClick()

        AppJourney.waitUntil { sent().size == before + 1 }
        assertEquals("cool", sent().last().get("text").asString)
        assertEquals(ALBUM, sent().last().get("objectId").asString)
        val list = DataBindingUtil.getBinding<CommentListBinding>(thread.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.recyclerView
        // The newest comment is the list's first (its bottom row); the list is taken there, as the app's scroll after a
        // send may come before the list's update.
        AppJourney.waitUntil { list.scrollToPosition(0); row(list, "cool") != null }
    }

    @Suppress("UNCHECKED_CAST")
    private fun sent() = StubServer::class.java.getDeclaredField("comments").apply { isAccessible = true }
        .get(AppJourney.server) as List<JsonObject>

    /** The list's row that shows [text]. */
    private fun row(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { everyText(it).contains(text) }

    companion object {
        const val ALBUM = "66666666-6666-4666-8666-666666666661"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
