/*
 * Turns one camera frame into a barcode-scanning task and reports URL barcodes as CodeScanResult
 * values through the callback. processPreviewFrame builds the input from the frame: a decoded and
 * rotated bitmap for JPEG, or the raw image plus its rotation for YUV_420_888. It then logs the
 * image details at most once per 30 seconds and submits the input to options.scanner while holding
 * that scanner's lock. Results arrive later through the block registered on the returned task,
 * which may call the callback several times for one frame, or not at all. When the frame has no
 * image, the method returns null and starts nothing.
 */
package com.alnolin.common.legolife.feature.scan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.os.SystemClock
import androidx.camera.core.ImageProxy
import od.o_2
import productregistration.BarcodeScanConfig
import app.data.pf_2
import app.pipeline.c7_2
import app.pipeline.h7_2
import app.pipeline.i7_2
import app.pipeline.j7_2
import app.pipeline.o7_2
import app.pipeline.pa_2
import app.pipeline.ua_2
import app.pipeline.va_2
import app.pipeline.xa
import wa.n_2
import java.util.concurrent.TimeUnit

class LegoBarcodeFrameProcessor(
    private val imageProxy: ImageProxy,
    private val options: BarcodeScanConfig,
    private val callback: (CodeScanResult) -> Unit,
) {
    /**
     * A task is returned even when the scanner is closed or the input is too small; in those cases
     * it already carries a failure with code 14 or 3.
     */
    fun processPreviewFrame(): n_2<*>? {
        val image = imageProxy.image ?: return null

        val scanner = options.scanner
        val rotation = imageProxy.imageInfo.rotationDegrees
        // This marks the start of frameReleaseLatencyMs, which covers building the input and
        // setting up the logger below.
        val releaseFrameStartTimeMs = SystemClock.elapsedRealtime()
        val imageRotationDegree = rotation

        vd.a_2.b(imageRotationDegree)

        val inputImage: vd.a_2

        val byteCount: Int
        da.n_2.a(
            "Only JPEG and YUV_420_888 are supported now",
            (image.format == ImageFormat.JPEG) || (image.format == ImageFormat.YUV_420_888),
        )
        val planes = image.planes
        // For JPEG, the single plane holds compressed bytes, so they are copied, decoded and
        // rotated here, and no rotation is left for later stages.
        if (image.format == ImageFormat.JPEG) {
            byteCount = image.planes[0].buffer.limit()
            da.n_2.a(
                "Only JPEG is supported now",
                image.format == ImageFormat.JPEG,
            )
            val jpegPlanes = image.planes
            if (jpegPlanes == null || jpegPlanes.size != 1) {
                throw IllegalArgumentException(
                    "Unexpected image format, JPEG should have exactly 1 image plane",
                )
            }
            val imagePlane = jpegPlanes[0]
            val buffer = imagePlane.buffer
            // Rewinding makes the copy start at byte 0 even if the buffer was read before.
            buffer.rewind()
            val bytes = ByteArray(buffer.remaining())
            buffer.get(bytes)
            var bitmap = BitmapFactory.decodeByteArray(
                bytes,
                0,
                bytes.size,
            )
            val width = bitmap.width
            val height = bitmap.height
            // At 0 degrees a plain copy is made; otherwise the matrix rotates the pixels, so at 90
            // or 270 degrees a 640x480 bitmap becomes 480x640.
            bitmap = if (imageRotationDegree == 0) {
                Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    width,
                    height,
                )
            } else {
                val matrix = Matrix()
                matrix.postRotate(imageRotationDegree.toFloat())
                Bitmap.createBitmap(
                    bitmap, 0, 0, width, height, matrix, true,
                )
            }
            inputImage = vd.a_2(bitmap)
        } else {
            // For YUV, each non-null plane is rewound so it is read from its start; the rotation
            // is passed along rather than applied to the pixels.
            for (imagePlane in planes) {
                if (imagePlane.buffer != null) {
                    imagePlane.buffer.rewind()
                }
            }
            inputImage = vd.a_2(
                image,
                image.width,
                image.height,
                imageRotationDegree,
            )
            // The size is estimated as 1.5 times the first plane's limit, the 4:2:0 total; for
            // example, a 307200-byte first plane gives 460800.
            byteCount = (
                image.planes[0].buffer.limit() * 3 /
                    2
            )
        }

        val inputImageFormatLocal = image.format
        val imageHeightLocal = image.height
        val imageWidthLocal = image.width
        // xa.a is created lazily under the xa class lock, so concurrent frames end up sharing one
        // instance; this frame's logger is then taken from it with fixed options.
        val logger = synchronized(xa::class.java) {
            // Both required logging properties are always set here
            val setProperties = (1 or 2).toByte()
            if (setProperties.toInt() != 3) {
                val builder = StringBuilder()
                if ((setProperties.toInt() and 1) == 0) {
                    builder.append(" enableFirelog")
                }
                if ((setProperties.toInt() and 2) == 0) {
                    builder.append(" firelogEventType")
                }
                throw IllegalStateException("Missing required properties:" + builder.toString())
            }
            val loggingOptions = pa_2("vision-common", true, 1)
            synchronized(xa::class.java) {
                if (xa.a == null) {
                    xa.a = pf_2(1)
                }
                xa.a.f(loggingOptions) as ua_2
            }
        }
        val frameReleaseLatencyMs = SystemClock.elapsedRealtime() - releaseFrameStartTimeMs
        val event = o7_2.INPUT_IMAGE_CONSTRUCTION
        val now = SystemClock.elapsedRealtime()
        val lastLogTimes = logger.i
        // Logs the same event at most once every 30 seconds
        if (lastLogTimes[event] == null || now - (lastLogTimes[event] as Long) > TimeUnit.SECONDS.toMillis(30L)) {
            lastLogTimes[event] = now
            val details = h7_2()
            details.c = when (inputImageFormatLocal) {
                -1 -> c7_2.BITMAP
                ImageFormat.YUV_420_888 -> c7_2.YUV_420_888
                ImageFormat.YV12 -> c7_2.YV12
                ImageFormat.NV16 -> c7_2.NV16
                ImageFormat.NV21 -> c7_2.NV21
                else -> c7_2.UNKNOWN_FORMAT
            }
            details.b = i7_2.ANDROID_MEDIA_IMAGE
            // The masks clear the sign bit so every stored value is non-negative; for example, -1
            // would become 2147483647.
            details.d = byteCount and 0x7fffffff
            details.f = imageHeightLocal and 0x7fffffff
            details.e = imageWidthLocal and 0x7fffffff
            details.a = frameReleaseLatencyMs and 0x7fffffffffffffffL
            details.g = imageRotationDegree and 0x7fffffff
            val imageDetails = j7_2(details)
            val eventBuilder = k5.c_2(7)
            eventBuilder.d = imageDetails
            val logEvent = va_2(eventBuilder)
            val versionTask = logger.e
            val version = if (versionTask.d()) versionTask.c() as String else da.k_2.c.a(logger.g)
            // Read for its class-initialisation side effect
            od.f_2.b
            o_2.INSTANCE.execute(e8.a_2(logger, logEvent, event, version, 1))
        }
        // The closed check on scanner.a and the submission happen under the scanner lock, so they
        // cannot interleave with another caller that locks the same scanner.
        val task: n_2<List<sd.a_2>> = synchronized(scanner) {
            if (scanner.a.get()) {
                n_2<List<sd.a_2>>().apply {
                    g(
                        kd.a_2(
                            "This detector is already closed!",
                            14,
                        ),
                    )
                }
            } else if (inputImage.c >= 32 && inputImage.d >= 32) {
                scanner.b.a(
                    scanner.d,
                    wd.e_2(
                        scanner,
                        inputImage,
                    ),
                    scanner.c.b,
                )
            } else {
                // This branch is reached when c or d is below 32, for example 31; a value of
                // exactly 32 passes.
                n_2<List<sd.a_2>>().apply {
                    g(
                        kd.a_2(
                            "InputImage width and height should be at least 32!",
                            3,
                        ),
                    )
                }
            }
        }
        // Only entries whose barcode.a.b() is 8 and whose url?.a is non-null reach the callback,
        // and each such entry gets its own call.
        task.f(wa.h.a) { list ->
            for (barcode in list) {
                if (barcode.a.b() == 8) {
                    val rawUrl = barcode.a.url?.a ?: continue
                    callback(
                        when {
                            options.qrPattern.isNullOrBlank() -> CodeScanResult.Failure(
                                CodeScanResult.Failure.Reason.UNABLE_TO_FIND_PATTERN,
                                rawUrl
                            )
                            options.pattern.matcher(rawUrl).matches() -> CodeScanResult.Success(rawUrl)
                            rawUrl == "https://toys.example/go/309/campaigns/magazine-vpc" -> CodeScanResult.MagazineCampaign
                            else -> CodeScanResult.Failure(CodeScanResult.Failure.Reason.INVALID_PATTERN, rawUrl)
                        }
                    )
                }
            }
        }
        return task
    }
}
