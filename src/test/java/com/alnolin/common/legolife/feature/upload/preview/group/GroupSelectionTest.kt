package com.alnolin.common.legolife.feature.upload.preview.group

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppComponent
import app.detail.TestViews
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.upload.AlbumUploadTest
import com.alnolin.common.legolife.feature.upload.AlbumUploadTest.Companion.current
import com.alnolin.common.legolife.feature.upload.AlbumUploadTest.Companion.destination
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** On the upload preview, the user picks a group for the album; the album reaches the server in that group. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class GroupSelectionTest {

    @Test
    fun aGroupPickedOnThePreviewTagsTheUploadedAlbum() {
        AppJourney.serveChildWithConsents("share-photos")
        val feed = AppJourney.signIn().get()
        // The user has joined the Space group, as the group screen's join button does.
        val component = (RuntimeEnvironment.getApplication() as LEGOLifeApplication).generatedComponent() as AppComponent
        runBlocking { component.groupDetailRepositoryProvider.get().followGroup(UUID.fromString(SPACE)) }
        // Gallery upload: pick the photo, on to decorating, on to the preview.
        val (upload, flow) = AlbumUploadTest.openDecorateStep(feed)
        flow.firstImage.performClick()

        // The groups row opens the group selection, which lists the groups; Space is picked and saved.
        AlbumUploadTest.preview(upload).previewContainer.performClick()
        AppJourney.waitUntil { destination(upload) == R.id.groupSelectionFragment && current(upload)?.view != null }
        val selection = current(upload)!!.requireView()
        AppJourney.waitUntil { TestViews.all(selection).any { it.parent is RecyclerView && space(it) } }
        TestViews.all(selection).first { it.parent is RecyclerView && space(it) }
            .let { row -> TestViews.all(row).first { it.hasOnClickListeners() }.performClick() }
        AppJourney.idle()
        TestViews.all(selection).filterIsInstance<LegoLifeButton>().first { it.isShown }.performClick()
        val preview = AlbumUploadTest.preview(upload)

        // Named and sent: the server holds the album in the Space group.
        preview.titleInput.setText("Rover in space")
        AppJourney.idle()
        preview.submitButton.performClick()
        AppJourney.idle()
        val albumId = AlbumUploadTest.finalizeUpload(upload)
        val album = URL(AppJourney.server.baseUrl() + "/albums/$albumId").readText()
        assertTrue(album, album.contains(SPACE))
    }

    private fun space(view: View) = TestViews.texts(view).any { "Space" in it }


    companion object {
        const val SPACE = "44444444-4444-4444-8444-444444444444"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
