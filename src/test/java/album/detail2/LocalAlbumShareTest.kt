/*
 * Stores a locally kept album in the app's database through the block given to openOwnProfile,
 * then opens that album from the own uploads list and taps its share row.
 * AlbumUploadTest.finalizeUpload completes the upload and hands back the album id. The test then
 * checks that the success activity starts and that the server's album JSON carries the title and a
 * media path under that id. uploads() finds the first RecyclerView of ProfileOwnAlbumsFragment2,
 * and keepOnPhone writes a PNG and inserts the Album and an ImageRef on a worker thread.
 */
package album.detail2

import android.graphics.Bitmap
import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppComponent
import app.databinding.ContentListBinding
import app.detail.TestViews
import app.profile.ProfileJourney
import app.profile.albums.ProfileOwnAlbumsFragment2
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.profile.ProfileActivity
import com.alnolin.common.legolife.feature.upload.AlbumUploadTest
import com.alnolin.common.legolife.feature.upload.successfulupload.SuccessfulUploadActivity
import image.Album
import image.ImageRef
import java.io.File
import java.net.URL
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** An album kept on the phone, opened from the own uploads, is sent to the server by its share button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LocalAlbumShareTest {

    @Test
    fun aLocalAlbumIsSharedFromItsDetail() {
        // The child's grown-up has let it share photos.
        AppJourney.serveChildWithConsents("share-photos")
        val profile = ProfileJourney.openOwnProfile { keepOnPhone() }
        // uploads() is null until the fragment has a view; the ?.let with == true turns that null
        // into more waiting.
        AppJourney.waitUntil { uploads(profile)?.let { "item_my_album" in TestViews.rowLayouts(it) } == true }
        TestViews.row(uploads(profile)!!, "item_my_album").itemView.performClick()

        // Waits for the fragment's view, not only the fragment, since requireView is called on the
        // next lines.
        AppJourney.waitUntil { ProfileJourney.find<AlbumDetailFragment>(profile.supportFragmentManager)?.view != null }
        val album = ProfileJourney.find<AlbumDetailFragment>(profile.supportFragmentManager)!!
        val list = DataBindingUtil.getBinding<ContentListBinding>(album.requireView())!!.primaryList
        AppJourney.waitUntil { "view_detail_share" in TestViews.rowLayouts(list) }
        Thread.sleep(600) // the app opens one screen at most every half second
        // The first view in the share row with a click listener is taken as its share button.
        TestViews.all(TestViews.row(list, "view_detail_share").itemView).first { it.hasOnClickListeners() }.performClick()
        AppJourney.idle()

        // The upload to the server, then the success screen.
        val albumId = AlbumUploadTest.finalizeUpload(profile)
        AppJourney.waitUntil { shadowOf(profile).peekNextStartedActivity() != null }
        assertEquals(SuccessfulUploadActivity::class.java.name, shadowOf(profile).nextStartedActivity.component?.className)
        // The album is read straight from the stub server over HTTP, not through the app.
        val sent = URL(AppJourney.server.baseUrl() + "/albums/$albumId").readText()
        // The title must match the one stored by keepOnPhone; the JSON text is the failure
        // message.
        assertTrue(sent, sent.contains("\"title\":\"My moon base\"") && sent.contains("/media/uploads/$albumId/1"))
    }

    private fun uploads(profile: ProfileActivity): RecyclerView? =
        ProfileJourney.find<ProfileOwnAlbumsFragment2>(profile.supportFragmentManager)?.view
            ?.let { TestViews.all(it).filterIsInstance<RecyclerView>().firstOrNull() }

    /** An album of one photo in the Space group that the test user kept on the phone, in the app's database. */
    private fun keepOnPhone() {
        val app = RuntimeEnvironment.getApplication() as LEGOLifeApplication
        val photo = File(app.filesDir, "moon-base.png")
        // use closes the file stream once the 64×48 bitmap is written.
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.fromFile(photo).toString()
        val database = (app.generatedComponent() as AppComponent).databaseProvider.get()
        // join() blocks until both writes are done, so keepOnPhone returns only after the album
        // and its image reference are stored.
        thread {
            // The id that insert returns keys the ImageRef below, tying the photo's file Uri to
            // this album row.
            val id = database.reportDao().insert(
                Album("My moon base", "Built last week", uri, System.currentTimeMillis().toString(), SPACE, USER, "TestBuilder42",
                    null, false, true, true)
            )
            database.deletedItemDao().save(ImageRef(id, uri))
        }.join()
    }

    companion object {
        /**
         * The group id the local album is stored in.
         */
        const val SPACE = "44444444-4444-4444-8444-444444444444"
        /**
         * The user id stored as the album's author.
         */
        const val USER = "11111111-1111-4111-8111-111111111111"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
