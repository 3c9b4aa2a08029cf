package com.alnolin.common.legolife.feature.upload.preview.group

import android.Manifest
import android.app.Activity
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppComponent
import app.databinding.ChildSafetyReminderBinding
import app.databinding.UploadSettingsBinding
import app.detail.TestViews
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.upload.AlbumUploadTest
import com.alnolin.common.legolife.feature.upload.AlbumUploadTest.Companion.current
import com.alnolin.common.legolife.feature.upload.AlbumUploadTest.Companion.destination
import com.alnolin.common.legolife.feature.upload.UploadFlowActivity
import com.alnolin.common.legolife.feature.upload.finalize.FinalizeUploadActivity
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton
import com.alnolin.common.legolife.ui.interfaces.navigation.BottomNavigationFragment.NavigationTabEvent
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        AppJourney.waitUntil { destination(upload) == R.id.previewFragment && current(upload)?.view != null }

        // The groups row opens the group selection, which lists the groups; Space is picked and saved.
        DataBindingUtil.getBinding<UploadSettingsBinding>(current(upload)!!.requireView())!!.previewContainer.performClick()
        AppJourney.waitUntil { destination(upload) == R.id.groupSelectionFragment && current(upload)?.view != null }
        val selection = current(upload)!!.requireView()
        AppJourney.waitUntil { TestViews.all(selection).any { it.parent is RecyclerView && space(it) } }
        TestViews.all(selection).first { it.parent is RecyclerView && space(it) }
            .let { row -> TestViews.all(row).first { it.hasOnClickListeners() }.performClick() }
        AppJourney.idle()
        TestViews.all(selection).filterIsInstance<LegoLifeButton>().first { it.isShown }.performClick()
        AppJourney.waitUntil { destination(upload) == R.id.previewFragment && current(upload)?.view != null }
        val preview = DataBindingUtil.getBinding<UploadSettingsBinding>(current(upload)!!.requireView())!!

        // Named and sent: the server holds the album in the Space group.
        preview.titleInput.setText("Rover in space")
        AppJourney.idle()
        preview.submitButton.performClick()
        AppJourney.idle()
        val toFinalize = shadowOf(upload).nextStartedActivity
        assertEquals(FinalizeUploadActivity::class.java.name, toFinalize.component?.className)
        val finalize = Robolectric.buildActivity(FinalizeUploadActivity::class.java, toFinalize).setup().get()
        AppJourney.waitUntil { finalize.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(finalize).resultCode)
        val albumId = shadowOf(finalize).resultIntent.getStringExtra("albumId")!!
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
