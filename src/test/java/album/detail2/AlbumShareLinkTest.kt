/*
 * Opens the ROCKET album, picks SHARE in its author row menu through AlbumMenu, and waits for the
 * clipboard to hold a clip. It then checks the clip's first item, which must start with the share
 * message's fixed text and end with the album's path.
 */
package album.detail2

import android.content.ClipboardManager
import android.content.Context
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** "Share" in the menu of another's album copies its link, in the app's share message, to the clipboard. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AlbumShareLinkTest {

    @Test
    fun sharingAnAlbumCopiesItsLink() {
        val feed = AppJourney.signIn()
        AlbumMenu.pick(AlbumMenu.open(feed, ROCKET), ContentActionView.ContentAction.SHARE)

        val app = RuntimeEnvironment.getApplication()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        AppJourney.waitUntil { clipboard.primaryClip != null }
        val text = clipboard.primaryClip!!.getItemAt(0).text.toString()
        // Formatting the share message with an empty argument gives its fixed text; the prefix
        // check holds only while the placeholder ends the message. The clip text is the failure
        // message, so a failing run shows what was copied.
        assertTrue(text, text.startsWith(app.getString(R.string.external_share_message, "")) && text.endsWith("/album/$ROCKET"))
    }

    companion object {
        const val ROCKET = "66666666-6666-4666-8666-666666666661"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
