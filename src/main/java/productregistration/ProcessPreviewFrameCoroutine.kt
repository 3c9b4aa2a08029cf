package productregistration

import androidx.camera.core.ImageProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Processes a new [imageProxy] preview (camera) frame.
 *
 * This runs the [BarcodeFrameProcessor] on [Dispatchers.Default] and posts the found codes
 * to the [viewModel]'s scan result.
 *
 * The frame is closed one second after it was processed.
 *
 * @param viewModel The view model that receives the scan results.
 * @param imageProxy The camera frame.
 */
internal suspend fun processPreviewFrame(viewModel: ScanFragmentViewModel, imageProxy: ImageProxy) {
    // Detection runs off the main thread, which is why the result is posted rather than set.
    withContext(Dispatchers.Default) {
        BarcodeFrameProcessor(imageProxy, viewModel.config) { result ->
            viewModel.scanResult.postValue(result)
        }
    }
    // The frame stays open for one second, which limits analysis to roughly one frame per second.
    delay(1000L)
    imageProxy.close()
}
