package com.alnolin.common.legolife.feature.upload.camera

import android.app.Activity
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.impl.CameraCaptureSessionImpl
import android.hardware.camera2.params.StreamConfiguration
import android.hardware.camera2.params.StreamConfigurationDuration
import android.hardware.camera2.params.StreamConfigurationMap
import android.media.Image
import android.net.Uri
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.databinding.DataBindingUtil
import app.databinding.CameraBinding
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.upload.UploadFlowActivity
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import javax.imageio.ImageIO
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowImageReader
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.TotalCaptureResultBuilder
import org.robolectric.util.ReflectionHelpers

/**
 * Taking a photo on the upload flow's camera screen, opened as the feed's upload button opens it, on a device with a
 * back camera: a shutter tap stores a JPEG in the app's image folder and shows it before the shutter. Robolectric's
 * camera2 stands in for the device up to the camera session; the shadows below play its frames (a preview surface,
 * a completed result and a JPEG for each capture).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class, shadows = [CameraCaptureTest.PreviewSurfaceView::class, CameraCaptureTest.CaptureSession::class, CameraCaptureTest.JpegImage::class])
@ConscryptMode(ConscryptMode.Mode.OFF)
class CameraCaptureTest {

    @Test
    fun takingAPhotoStoresItAndShowsItBeforeTheShutter() {
        val camera = takePhoto(AppJourney.signIn().pause().stop().get()).second
        val app = RuntimeEnvironment.getApplication()

        val photo = File(app.filesDir, "images").listFiles()!!.single()
        assertEquals(listOf(CameraUploadAdapter.UiModel.Image(Uri.fromFile(photo)), CameraUploadAdapter.UiModel.Shutter(false)), camera.cameraViewModel.items.value)
        assertArrayEquals(JpegImage.jpeg.copyOf(2), photo.readBytes().copyOf(2))
    }

    /** A SurfaceView whose holder hands out a surface, as a laid-out one on a device does. */
    @Implements(SurfaceView::class)
    class PreviewSurfaceView : ShadowSurfaceView() {
        @Implementation
        override fun getHolder(): SurfaceHolder = previewHolder

        companion object {
            val previewHolder = object : FakeSurfaceHolder() {
                val previewSurface by lazy { Surface(SurfaceTexture(0)) }
                override fun getSurface(): Surface = previewSurface
            }
        }
    }

    /**
     * A camera session that answers each request with a completed result, and each still capture with a frame in its
     * image reader first (a reader's surface is of a Surface subclass). A still's timestamp is the one the reader gives
     * its frame, so CameraX pairs the two.
     */
    @Implements(CameraCaptureSessionImpl::class)
    class CaptureSession : ShadowCameraCaptureSessionImpl() {
        @RealObject
        lateinit var session: CameraCaptureSessionImpl

        @Implementation
        override fun setSingleRepeatingRequest(request: CaptureRequest, executor: Executor, callback: CameraCaptureSession.CaptureCallback): Int {
            complete(request, 1_000_000L + ++frames, executor, callback)
            return 1
        }

        @Implementation
        protected fun captureBurstRequests(requests: List<CaptureRequest>, executor: Executor, callback: CameraCaptureSession.CaptureCallback): Int {
            requests.forEach { request ->
                executor.execute { request.targets.filter { it.javaClass != Surface::class.java }.forEach { it.unlockCanvasAndPost(it.lockCanvas(null)) } }
                complete(request, ++stills, executor, callback)
            }
            return 1
        }

        private fun complete(request: CaptureRequest, timestamp: Long, executor: Executor, callback: CameraCaptureSession.CaptureCallback) {
            val result = TotalCaptureResultBuilder.newBuilder().set(CaptureResult.SENSOR_TIMESTAMP, timestamp).build()
            ReflectionHelpers.setField(result, "mRequest", request)
            executor.execute {
                callback.onCaptureStarted(session, request, timestamp, timestamp)
                callback.onCaptureCompleted(session, request, result)
            }
        }

        companion object {
            @Volatile var frames = 0L
            @Volatile var stills = 0L
        }
    }

    /** An image reader's frame holds a JPEG. */
    @Implements(className = "android.media.ImageReader\$SurfaceImage")
    class JpegImage : ShadowImageReader.ShadowSurfaceImage() {
        @Implementation
        protected fun getPlanes(): Array<Image.Plane> = arrayOf(object : Image.Plane() {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(jpeg)
        })

        companion object {
            val jpeg: ByteArray by lazy {
                ByteArrayOutputStream().also { ImageIO.write(BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
            }
        }
    }

    companion object {
        /** On a device with a back camera, the upload flow opened from [feed] as its upload button opens it, and its camera screen once a shutter tap took a photo. */
        fun takePhoto(feed: Activity): Pair<UploadFlowActivity, CameraUploadFragment> {
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)).addCamera("0", backCamera())
            val (flow, camera) = CameraUploadTest.openCamera(feed)
            val binding = DataBindingUtil.getBinding<CameraBinding>(camera.requireView())!!
            // The preview asks for its surface once the camera is bound; the laid-out SurfaceView hands it over.
            AppJourney.waitUntil { PreviewSurfaceView.previewHolder.callbacks.isNotEmpty() }
            PreviewSurfaceView.previewHolder.emitSurfaceChanged(PixelFormat.RGBA_8888, 320, 240)
            AppJourney.waitUntil { CaptureSession.frames > 0 }

            // The shutter's click handler (the pager is not laid out under Robolectric, so its shutter view isn't made).
            CameraUploadFragment.handleNextPress(camera, binding.viewPager)
            AppJourney.waitUntil { camera.cameraViewModel.items.value!!.size == 2 }
            return flow to camera
        }

        private fun backCamera(): CameraCharacteristics {
            // HAL formats: BLOB (JPEG), IMPLEMENTATION_DEFINED (preview), YCbCr_420_888; sizes down to the test display's.
            val formats = listOf(0x21, 0x22, 0x23)
            val sizes = listOf(1920 to 1080, 1280 to 720, 640 to 480, 320 to 240)
            val map = StreamConfigurationMap(
                formats.flatMap { f -> sizes.map { (w, h) -> StreamConfiguration(f, w, h, false) } }.toTypedArray(),
                formats.flatMap { f -> sizes.map { (w, h) -> StreamConfigurationDuration(f, w, h, 33_333_333L) } }.toTypedArray(),
                formats.flatMap { f -> sizes.map { (w, h) -> StreamConfigurationDuration(f, w, h, 0L) } }.toTypedArray(),
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, true
            )
            return ShadowCameraCharacteristics.newCameraCharacteristics().also {
                val characteristics = shadowOf(it)
                characteristics.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK)
                characteristics.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
                characteristics.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
                characteristics.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map)
                characteristics.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
                characteristics.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 1920, 1080))
                characteristics.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, intArrayOf(CameraMetadata.CONTROL_AE_MODE_ON))
                characteristics.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, intArrayOf(CameraMetadata.CONTROL_AF_MODE_OFF))
                characteristics.set(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, intArrayOf(CameraMetadata.CONTROL_AWB_MODE_AUTO))
                characteristics.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, false)
            }
        }

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
