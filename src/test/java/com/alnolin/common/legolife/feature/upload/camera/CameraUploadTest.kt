package com.alnolin.common.legolife.feature.upload.camera

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.databinding.DataBindingUtil
import app.databinding.CameraBinding
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.upload.UploadFlowActivity
import java.io.File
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

/**
 * The upload flow's camera screen, opened as the feed's upload button opens it on a device that has a camera app and
 * the camera permission but no camera that CameraX finds: binding the preview fails, the screen disables its shutter,
 * and a shutter tap then takes no photo.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CameraUploadTest {

    @Test
    fun aCameraThatCannotBeBoundDisablesTheShutter() {
        val camera = openCamera(AppJourney.signIn().pause().stop().get()).second
        val binding = DataBindingUtil.getBinding<CameraBinding>(camera.requireView())!!
        AppJourney.waitUntil { binding.viewPager.adapter?.itemCount == 1 && camera.cameraViewModel.shutterDisabled.value == true }
        assertEquals(listOf(CameraUploadAdapter.UiModel.Shutter(true)), camera.cameraViewModel.items.value)

        CameraUploadFragment.handleNextPress(camera, binding.viewPager)
        AppJourney.idle()
        assertEquals(listOf(CameraUploadAdapter.UiModel.Shutter(true)), camera.cameraViewModel.items.value)
        assertTrue(File(RuntimeEnvironment.getApplication().filesDir, "images").listFiles().isNullOrEmpty())
    }

    companion object {
        /** On a device with a camera app and the camera permission, the upload flow opened from [feed] as its upload button opens it, and its camera screen. */
        fun openCamera(feed: Activity): Pair<UploadFlowActivity, CameraUploadFragment> {
            val app = RuntimeEnvironment.getApplication()
            val pm = shadowOf(app.packageManager)
            pm.setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
            val cameraApp = ComponentName("org.example.camera", "org.example.camera.Capture")
            pm.addActivityIfNotPresent(cameraApp)
            pm.addIntentFilterForActivity(cameraApp, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

            val flow = Robolectric.buildActivity(
                UploadFlowActivity::class.java,
                UploadFlowActivity.IntentFactory.createIntent(feed, shouldOpenCamera = true, startPoint = UploadFlowActivity.StartPoint.CAMERA)
            ).setup().get()
            AppJourney.waitUntil { cameraScreen(flow) != null }
            return flow to cameraScreen(flow)!!
        }

        private fun cameraScreen(flow: UploadFlowActivity) =
            flow.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<CameraUploadFragment>().firstOrNull()

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
