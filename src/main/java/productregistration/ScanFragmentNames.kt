package productregistration

import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

/**
 * Binds this view's preview and the given use case to the lifecycle owner on the front or back
 * camera, once the camera provider is ready. A failed binding goes to errorAction.
 */
internal fun PreviewView.bind(
    lifecycleOwner: LifecycleOwner,
    useCase: UseCase,
    frontCamera: Boolean,
    errorAction: (Exception) -> Unit
) {
    val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
    cameraProviderFuture.addListener({
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(surfaceProvider)
        val cameraSelector = if (frontCamera) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
        try {
            val cameraProvider = cameraProviderFuture.get()
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, useCase)
        } catch (e: Exception) {
            errorAction(e)
        }
    }, ContextCompat.getMainExecutor(context))
}
