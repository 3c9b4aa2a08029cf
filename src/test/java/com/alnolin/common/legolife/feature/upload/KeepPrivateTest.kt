/*
 * Runs the upload flow to its preview step through AlbumUploadTest's helpers, names the album and
 * taps the preview's save button. Once the dialog shows, it reads every stored album from the
 * app's database and checks that exactly the named one is there and that no upload was recorded.
 * Tapping the dialog's confirm button must then finish the upload activity. The order matters: the
 * checks run while the dialog is open, before the flow ends.
 */
package com.alnolin.common.legolife.feature.upload

import app.databinding.AppComponent
import app.detail.TestViews
import app.dialog.LifeDialogFragment
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.unity.feature.UploadFromUnityTest
import image.Album
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** "Keep private" on the upload preview keeps the album on the device and sends nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class KeepPrivateTest {

    @Test fun aPrivateAlbumIsKeptOnTheDeviceAndNotUploaded() {
        AppJourney.serveChildWithConsents("share-photos")
        val feed = AppJourney.signIn().get()
        // Pick the photo, decorate nothing, reach the preview and name the album.
        val (upload, flow) = AlbumUploadTest.openDecorateStep(feed)
        // A second tap on the first image, as in AlbumUploadTest, moves from the decorate step on
        // to the preview.
        flow.firstImage.performClick()
        val preview = AlbumUploadTest.preview(upload)
        preview.titleInput.setText("My secret base")
        // Drains pending main-thread work so the typed title is in place before the save tap.
        AppJourney.idle()

        // Keep private: the keep-private dialog tells of it, and its confirm ends the flow.
        preview.saveButton.performClick()
        // The dialog showing marks that saving has run, so the database is read only after it.
        AppJourney.waitUntil { upload.supportFragmentManager.fragments.any { it is LifeDialogFragment } }
        // Reached through the app's generated component, the same provider the app's own code is
        // given.
        val database = ((RuntimeEnvironment.getApplication() as LEGOLifeApplication).generatedComponent() as AppComponent).databaseProvider.get()
        var kept = emptyList<Album>()
        // The query runs on its own thread and is joined before kept is read, so the main test
        // thread never queries the database.
        thread { kept = database.reportDao().getAll() }.join()
        // A one-item list: the album is stored once and nothing else is.
        assertEquals(listOf("My secret base"), kept.map { it.title })
        assertTrue(UploadFromUnityTest.uploads().isEmpty())
        val dialog = upload.supportFragmentManager.fragments.filterIsInstance<LifeDialogFragment>().single()
        TestViews.tapDialogButton(dialog, upload.getString(R.string.uploadFlow_preview_keepPrivateDialogConfirmButton))
        AppJourney.idle()
        // Confirming finishes the activity; isFinishing is true before Robolectric destroys it.
        assertTrue(upload.isFinishing)
    }


    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
