/*
 * Makes an album owned by the signed-in user by running the app's upload interactor against the
 * stub server. It then opens that album, picks DELETE in its author row menu and confirms the
 * dialog. Last, it waits for the server's uploads map to empty and for the album fragment to leave
 * the main content container. The private uploads field of the stub server is read by reflection,
 * first to learn the new album's id and then to see it removed.
 */
package album.detail2

import android.net.Uri
import app.cart.Item
import app.databinding.AppComponent
import app.detail.TestViews
import app.dialog.LifeDialogFragment
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.server.StubServer

/** "Delete" in the menu of the user's own album asks first; confirmed, the album goes from the server and its screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AlbumDeleteTest {

    @Test
    fun deletingTheOwnAlbumRemovesItAndClosesIt() {
        AppJourney.serveChildWithConsents("share-photos")
        val feed = AppJourney.signIn()
        // The user's own album, uploaded with the app's own upload use case.
        val app = RuntimeEnvironment.getApplication() as LEGOLifeApplication
        // A real PNG file in the cache dir gives the upload use case a file Uri it can read.
        val photo = File(app.cacheDir, "moon.png").apply { writeBytes(photo()) }
        // runBlocking with an empty collect drains the upload flow, so the upload has finished
        // before the server's uploads are read; the arguments are one photo, the title and the one
        // group SPACE.
        runBlocking { (app.generatedComponent() as AppComponent).uploadsInteractor()(listOf(Uri.fromFile(photo)), "My moon base", listOf(SPACE)).collect {} }
        // single() fails the test unless exactly one upload is on the server, which makes its key
        // the new album's id.
        val id = uploads().keys.single()

        val album = AlbumMenu.open(feed, id)
        AlbumMenu.pick(album, ContentActionView.ContentAction.DELETE)
        // Waits for the dialog to be resumed, not only added, so its window and buttons exist
        // before they are searched.
        AppJourney.waitUntil { album.childFragmentManager.fragments.any { it is LifeDialogFragment && it.isResumed } }
        val confirm = album.childFragmentManager.fragments.filterIsInstance<LifeDialogFragment>().single()
        // Of the LegoLifeButtons shown in the dialog's window, the second is taken as the
        // confirming one; with fewer than two shown, this throws.
        TestViews.all(confirm.requireDialog().window!!.decorView).filterIsInstance<LegoLifeButton>().filter { it.isShown }[1].performClick()

        AppJourney.waitUntil { uploads().isEmpty() }
        // An identity check: it passes once the container holds any fragment other than this album
        // instance, or none at all.
        AppJourney.waitUntil { feed.get().supportFragmentManager.findFragmentById(R.id.activity_main_content) !== album }
    }

    /**
     * Only the Map type is checked at run time; the key and value types are taken on trust.
     */
    @Suppress("UNCHECKED_CAST")
    private fun uploads() = StubServer::class.java.getDeclaredField("uploads").apply { isAccessible = true }
        .get(AppJourney.server) as Map<String, JsonObject>

    /**
     * PNG bytes of a blank 64×48 ARGB bitmap; PNG is lossless, so the quality value of 100 is
     * ignored.
     */
    private fun photo() = ByteArrayOutputStream().also {
        android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    companion object {
        /** The group the album is shared in. */
        val SPACE: UUID = UUID.fromString("44444444-4444-4444-8444-444444444444")

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
