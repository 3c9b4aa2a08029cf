/*
 * Serves a user who holds the write-comments consent, along with a keyboard that has one emoji
 * category of two keys. The test opens the comment thread for an album, picks both keys and sends.
 * Keys are located through their view holders in the keyboard's list, by matching the key's code
 * and waiting until its image has loaded. The test then reads the server's recorded comments and
 * expects one whose text is the two codes joined with nothing between them, sent for the album's
 * id.
 */
package com.alnolin.common.legolife.ui.interfaces.commenting

import androidx.databinding.DataBindingUtil
import app.databinding.KeyboardInputBinding
import app.group.GroupColor
import order.holders.CategoryViewHolder
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.server.StubServer

/**
 * Sending an emoji comment: the keyboard opens on its emoji tab, whose keys are the server keyboard's emoji; the
 * picked ones go to the server as their codes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class EmojiCommentTest {

    @Test
    fun pickedEmojiAreSentAsTheirCodes() {
        AppJourney.serveContent { content ->
            content.getAsJsonObject("testUser").add("consents", JsonParser.parseString("""["consent://legoid/write-comments?state=granted"]"""))
            content.add("keyboardCategories", JsonParser.parseString(KEYBOARD))
        }

        val feed = AppJourney.signIn().get()
        val intent = CommentingActivity.Intents.createIntent(feed, UUID.fromString(ALBUM), "Album", GroupColor.DEFAULT, "My rocket", null, true, true)
        val thread = Robolectric.buildActivity(CommentingActivity::class.java, intent).setup().get()
        val tag = KeyboardFragment::class.java.simpleName
        AppJourney.waitUntil { thread.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        val keys = DataBindingUtil.getBinding<KeyboardInputBinding>(thread.supportFragmentManager.findFragmentByTag(tag)!!.requireView())!!
        // Looks only at the list's currently attached children, so a key scrolled out of view is
        // not found. It returns null until the holder's image has loaded, so waiting on it means
        // waiting for the key to be both present and ready.
        val key = { code: String ->
            (0 until keys.keysList.childCount).map { keys.keysList.getChildViewHolder(keys.keysList.getChildAt(it)) }
                .filterIsInstance<CategoryViewHolder>().firstOrNull { it.picker.title == code && it.imageLoaded }
        }
        // Both keys must be ready before either is clicked, so the picks happen in a known order.
        AppJourney.waitUntil { key(":smile:") != null && key(":brick:") != null }
        key(":smile:")!!.binding.container.performClick()
        key(":brick:")!!.binding.container.performClick()
        keys.inputView.binding.sendButton.performClick()

        // Picked codes are joined in click order: :smile: then :brick: gives :smile::brick:. The
        // server records the comment some time after the click, so the test polls.
        AppJourney.waitUntil { sent().any { it.get("text").asString == ":smile::brick:" } }
        // Checks that the most recently recorded comment targets the album.
        assertEquals(ALBUM, sent().last().get("objectId").asString)
    }

    /**
     * Reads the server's private comments field by reflection. The cast to List<JsonObject> is
     * unchecked, so an element of another type fails only when it is read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun sent() = StubServer::class.java.getDeclaredField("comments").apply { isAccessible = true }
        .get(AppJourney.server) as List<JsonObject>

    companion object {
        const val ALBUM = "66666666-6666-4666-8666-666666666661"
        // Each key's Code is both the picker title the key lambda matches on and the text that is
        // sent.
        const val KEYBOARD = """[{"Id": "12121212-1212-4121-8121-121212121212", "Type": "Emoji",
            "Images": {"Selected": {"Url": "media/emoji-on.png"}, "Unselected": {"Url": "media/emoji-off.png"}},
            "Keys": [{"Id": "12121212-1212-4121-8121-121212121213", "Image": {"Url": "media/smile.png"}, "Code": ":smile:"},
                     {"Id": "12121212-1212-4121-8121-121212121214", "Image": {"Url": "media/brick.png"}, "Code": ":brick:"}]}]"""

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
