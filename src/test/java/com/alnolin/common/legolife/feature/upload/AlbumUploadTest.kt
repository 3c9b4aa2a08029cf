package com.alnolin.common.legolife.feature.upload

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChildSafetyReminderBinding
import app.databinding.UploadSettingsBinding
import app.detail.TestViews
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import com.alnolin.common.legolife.feature.upload.finalize.FinalizeUploadActivity
import com.alnolin.common.legolife.feature.upload.successfulupload.SuccessfulUploadActivity
import com.alnolin.common.legolife.ui.views.ExpandableActionButton
import com.github.chrisbanes.photoview.PhotoView
import java.io.ByteArrayOutputStream
import java.net.URL
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AlbumUploadTest {

    @Test fun anAlbumPickedFromTheGalleryIsUploadedAndShowsInTheFeed() {
        // The child's grown-up has let it share photos.
        AppJourney.serveChildWithConsents("share-photos")
        val feed = AppJourney.signIn().get()
        // The upload button tapped twice in a row opens its menu and closes it again.
        val menu = feed.findViewById<ExpandableActionButton>(R.id.actions_button)!!
        menu.binding.actionButton.performClick()
        menu.binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(menu.isOpen)
        assertTrue(menu.menuItems.none { it.view.isShown })
        // The feed's gallery upload button; the photo is picked and taken on to decorating, then on to the preview.
        val (upload, flow) = openDecorateStep(feed)
        flow.firstImage.performClick()

        // An album without a title is not shared; named, it is.
        val preview = preview(upload)
        preview.submitButton.performClick()
        AppJourney.idle()
        assertEquals(null, shadowOf(upload).nextStartedActivity)
        preview.titleInput.setText("My moon base")
        AppJourney.idle()
        preview.submitButton.performClick()
        AppJourney.idle()

        // The upload to the server, then the flow ends on the success screen.
        val albumId = finalizeUpload(upload)
        AppJourney.waitUntil { upload.isFinishing }
        assertEquals(SuccessfulUploadActivity::class.java.name, shadowOf(upload).nextStartedActivity.component?.className)

        // The server holds the album with its title and photo, and the feed shows it.
        val album = URL(AppJourney.server.baseUrl() + "/albums/$albumId").readText()
        assertTrue(album, album.contains("\"title\":\"My moon base\"") && album.contains("/media/uploads/$albumId/1"))
        val freshFeed = Robolectric.buildActivity(ContentFeedActivity::class.java).setup().get()
        // A new first post that comes after the cached ones is laid out above the list's top: the list is taken there.
        AppJourney.waitUntil {
            TestViews.lists(freshFeed.window.decorView).forEach { it.scrollToPosition(0) }
            TestViews.all(freshFeed.window.decorView).any { it is TextView && it.text.toString() == "My moon base" }
        }
    }

    /** The device's media store, holding one photo. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media._ID)).apply { addRow(arrayOf(7L)) }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        val PHOTO: Uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")

        fun photo(): ByteArray = ByteArrayOutputStream().also {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff3366cc.toInt()) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()

        /**
         * The device's gallery, holding one photo that the app may read; the feed's gallery upload button opens the
         * upload flow, the photo is picked and the decorate step has drawn it.
         */
        fun openDecorateStep(feed: ContentFeedActivity): Pair<UploadFlowActivity, ChildSafetyReminderBinding> {
            val (upload, flow) = openGalleryStep(feed)
            pickPhoto(upload)
            flow.firstImage.performClick()
            AppJourney.waitUntil { destination(upload) == R.id.decorateOrderFragment && photoDrawn(current(upload)) }
            AppJourney.idle()
            return upload to flow
        }

        /**
         * The device's gallery, holding one photo that the app may read; the bottom bar's upload button opens its menu,
         * whose gallery item opens the upload flow on it.
         */
        fun openGalleryStep(feed: ContentFeedActivity): Pair<UploadFlowActivity, ChildSafetyReminderBinding> {
            installGallery()
            val menu = feed.findViewById<ExpandableActionButton>(R.id.actions_button)!!
            menu.binding.actionButton.performClick()
            AppJourney.waitUntil { menu.isOpen }
            val gallery = menu.menuItems.single { it.backgroundIdRes == R.drawable.ic_camera_roll_states }.view
            assertTrue(gallery.isShown)
            Thread.sleep(600) // the app opens one screen at most every half second
            gallery.performClick()
            AppJourney.idle()
            val toUpload = shadowOf(feed).nextStartedActivity
            assertEquals(UploadFlowActivity::class.java.name, toUpload.component?.className)
            val upload = Robolectric.buildActivity(UploadFlowActivity::class.java, toUpload).setup().get()
            val flow = DataBindingUtil.getBinding<ChildSafetyReminderBinding>(
                (upload.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
            )!!
            AppJourney.waitUntil { current(upload)?.let { TestViews.all(it.requireView()).filterIsInstance<RecyclerView>().firstOrNull()?.childCount } == 1 }
            return upload to flow
        }

        /** The gallery step's photo is picked. */
        fun pickPhoto(upload: UploadFlowActivity) {
            TestViews.all(current(upload)!!.requireView()).filterIsInstance<RecyclerView>().first().getChildAt(0).performClick()
            AppJourney.idle()
        }

        /** The device's gallery, holding [PHOTO], which the app may read. */
        fun installGallery() {
            val app = RuntimeEnvironment.getApplication()
            Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
            shadowOf(app.contentResolver).registerInputStreamSupplier(PHOTO) { photo().inputStream() }
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        }

        /** The upload flow's preview step, once shown. */
        fun preview(upload: UploadFlowActivity): UploadSettingsBinding {
            AppJourney.waitUntil { destination(upload) == R.id.previewFragment && current(upload)?.view != null }
            return DataBindingUtil.getBinding(current(upload)!!.requireView())!!
        }

        /**
         * The finalize screen that [from] started uploads the album and finishes with it; its result goes back to [from].
         * The album's id.
         */
        fun finalizeUpload(from: Activity): String {
            val toFinalize = shadowOf(from).nextStartedActivity
            assertEquals(FinalizeUploadActivity::class.java.name, toFinalize.component?.className)
            val finalize = Robolectric.buildActivity(FinalizeUploadActivity::class.java, toFinalize).setup().get()
            AppJourney.waitUntil { finalize.isFinishing }
            val result = shadowOf(finalize)
            assertEquals(Activity.RESULT_OK, result.resultCode)
            Thread.sleep(600) // the app opens one screen at most every half second
            shadowOf(from).receiveResult(toFinalize, result.resultCode, result.resultIntent)
            return result.resultIntent.getStringExtra("albumId")!!
        }

        fun nav(upload: UploadFlowActivity) =
            upload.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()

        fun current(upload: UploadFlowActivity): Fragment? = nav(upload).childFragmentManager.primaryNavigationFragment

        fun destination(upload: UploadFlowActivity) = nav(upload).navController.currentDestination?.id

        /** The decorate step has drawn its photo: leaving it then strands no image load bound for a gone view. */
        fun photoDrawn(step: Fragment?) =
            step?.view?.let { view -> TestViews.all(view).filterIsInstance<PhotoView>().any { it.drawable != null } } == true

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
