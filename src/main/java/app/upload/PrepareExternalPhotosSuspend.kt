/*
 * Turns external image URIs into resized local copies for the upload flow. Each image is loaded as
 * a bitmap bounded by 2048 by 2048 and saved on the IO dispatcher. The results go to the view
 * model in input order and true is returned, while a missing file or an image load failure returns
 * false instead.
 */
package app.upload

import android.net.Uri
import android.webkit.URLUtil
import app.image.ImageUtils
import app.imageloading.Dimension
import app.imageloading.ImageLoadException
import app.imageloading.ImageOptions
import com.alnolin.common.legolife.feature.upload.UploadFlowActivity
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun UploadFlowActivity.prepareExternalPhotosSuspend(externalUris: List<Uri>): Boolean {
    return try {
        UploadFlowActivity.setLoadingState(this, isLoading = true)
        val resizedUris = ArrayList<Uri>(externalUris.size)

        for (uri in externalUris) {
            // The first invalid URL shows the upload sheet and returns false, so images resized
            // before it never reach the view model.
            if (!URLUtil.isValidUrl(uri.toString())) {
                UploadFlowActivity.showUploadSheet(this, showReviewtSheet = false)
                return false
            }

            val resizedBitmap = withContext(Dispatchers.IO) {
                val bitmap = imageLoader.loadBitmap(
                    uri = uri,
                    options = ImageOptions(
                        dimension = Dimension(2048, 2048)
                    )
                )
                ImageUtils.saveResizedImage(this@prepareExternalPhotosSuspend, bitmap)
            }
            resizedUris.add(resizedBitmap)
        }

        viewModel.setUris(resizedUris)

        true
    } catch (e: FileNotFoundException) {
        e.message
        false
    } catch (imageException: ImageLoadException) {
        imageException.message
        false
    } finally {
        // The loading state is cleared on every exit, including early returns and rethrown errors
        UploadFlowActivity.setLoadingState(this, isLoading = false)
    }
}
