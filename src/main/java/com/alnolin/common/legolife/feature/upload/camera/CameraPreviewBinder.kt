/*
 * Once the camera provider future completes, its listener builds a preview on the view's surface,
 * binds it with the extra use cases and, only if that bind succeeds and tap-to-focus is asked for,
 * installs the touch handler. The listener runs on the main executor. A failed bind ends the
 * listener early, while a failed focus setup leaves the bound camera in place; both failures reach
 * onError and are not rethrown.
 */
package com.alnolin.common.legolife.feature.upload.camera

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

/**
 * Binds the back camera's preview, followed by the given use cases, to the lifecycle owner once
 * the camera provider is ready. Binding errors go to onError.
 */
object CameraPreviewBinder {

    fun bind(previewView: PreviewView, lifecycleOwner: LifecycleOwner, useCases: Array<UseCase>, enableTapToFocus: Boolean, onError: (Exception) -> Unit) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(previewView.context)
        cameraProviderFuture.addListener({
            // The listener only runs after the future has completed, so this get does not block
            // the main thread.
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(previewView.surfaceProvider)
            val camera = try {
                // Drops whatever this provider had bound before, so a repeated bind replaces the
                // earlier use cases instead of adding to them.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, *useCases)
            } catch (e: Exception) {
                onError(e)
                // With no camera bound there is nothing to focus, so the focus setup is skipped.
                return@addListener
            }
            if (enableTapToFocus) {
                try {
                    setupTapToFocus(previewView, camera)
                } catch (e: Exception) {
                    onError(e)
                }
            }
        }, ContextCompat.getMainExecutor(previewView.context))
    }

    /**
     * Focus starts when the finger lifts; every event of the gesture is consumed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTapToFocus(previewView: PreviewView, camera: Camera) {
        previewView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The point comes from the lifted finger's view coordinates, so focus and metering
                // centre on where the user tapped.
                val point = previewView.meteringPointFactory.createPoint(event.x, event.y)
                camera.cameraControl.startFocusAndMetering(FocusMeteringAction.Builder(point).build())
            }
            true
        }
    }
}
