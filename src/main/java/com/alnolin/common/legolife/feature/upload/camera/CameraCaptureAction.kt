/*
 * Invoked as a plain function, it saves one still image to a new file and hands the saved Uri to
 * the camera view model; capture errors go to CameraErrorCallback.
 */
package com.alnolin.common.legolife.feature.upload.camera

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import app.image.createImageFile

/**
 * Takes a photo into the app's image folder and adds it to the camera screen's images, unless
 * the shutter is disabled.
 */
class CameraCaptureAction(private val fragment: CameraUploadFragment) : () -> Unit {

    override fun invoke() {
        // A detached fragment has no context, so the tap is ignored.
        val context = fragment.context ?: return
        // A disabled shutter stops here, before a file is created or the click sound plays.
        if (fragment.cameraViewModel.shutterDisabled.value == true) return
        val file = createImageFile(context)
        val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()
        fragment.soundEffectPlayer.playClickSound()
        // The main executor runs both callbacks on the main thread.
        fragment.imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(context), object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                fragment.cameraViewModel.addImage(outputFileResults.savedUri ?: Uri.fromFile(file))
            }

            override fun onError(exception: ImageCaptureException) {
                CameraErrorCallback(fragment).invoke(exception)
            }
        })
    }
}
