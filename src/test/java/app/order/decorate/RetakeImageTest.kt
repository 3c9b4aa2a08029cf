/*
 * Takes a photo through CameraCaptureTest's flow, using the camera shadows listed in the config,
 * and opens that photo in the decorating step. Back from there shows the shared question dialog
 * with the retake title. Its primary button must return the flow to the camera step without
 * finishing the upload activity.
 */
package app.order.decorate

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ChildSafetyReminderBinding
import app.databinding.PromoBannerBinding
import app.detail.TestViews
import app.order.decorate.DiscardDecorationsTest.Companion.dialog
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.upload.AlbumUploadTest
import com.alnolin.common.legolife.feature.upload.AlbumUploadTest.Companion.current
import com.alnolin.common.legolife.feature.upload.AlbumUploadTest.Companion.destination
import com.alnolin.common.legolife.feature.upload.camera.CameraCaptureTest
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** A photo taken with the upload flow's camera, then back from its decorating step: the app offers a retake, which goes back to the camera. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class, shadows = [CameraCaptureTest.PreviewSurfaceView::class, CameraCaptureTest.CaptureSession::class, CameraCaptureTest.JpegImage::class])
@ConscryptMode(ConscryptMode.Mode.OFF)
class RetakeImageTest {

    @Test
    fun backFromATakenPhotoOffersARetake() {
        // The signed-in feed is paused and stopped before being handed to takePhoto, which returns
        // the upload activity as the first element of its pair.
        val upload = CameraCaptureTest.takePhoto(AppJourney.signIn().pause().stop().get()).first
        DataBindingUtil.getBinding<ChildSafetyReminderBinding>(
            (upload.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        )!!.firstImage.performClick()
        // The back press is made only once the decorate destination is current and the photo is
        // drawn, so the dialog that appears belongs to the decorating step.
        AppJourney.waitUntil { destination(upload) == R.id.decorateOrderFragment && AlbumUploadTest.photoDrawn(current(upload)) }
        AppJourney.idle()

        upload.onBackPressedDispatcher.onBackPressed()
        AppJourney.waitUntil { dialog(upload) != null }
        val question = dialog(upload)!!.requireView()
        assertTrue(upload.getString(R.string.uploadFlowScreen_retakeImageDialogTitle) in TestViews.texts(question))
        DataBindingUtil.getBinding<PromoBannerBinding>(question)!!.primaryButton.performClick()
        AppJourney.waitUntil { destination(upload) == R.id.CameraUploadFragment }
        assertFalse(upload.isFinishing)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
