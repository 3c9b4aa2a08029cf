package app.upload

import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import app.image.saveResizedImage
import com.alnolin.common.legolife.feature.upload.UploadFlowActivity
import java.io.File

class UploadThumbnailAction(
    private val activity: UploadFlowActivity
) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        // Only the first selected image is used; first() throws on an empty list, and a null path
        // throws here.
        val path = activity.viewModel.editedUris.first().path!!
        // extractThumbnail centre-crops and scales the decoded image to exactly 400 by 400 pixels.
        val bitmap = ThumbnailUtils.extractThumbnail(
            BitmapFactory.decodeFile(File(path).absolutePath),
            400,
            400
        )
        val uri = saveResizedImage(activity, bitmap)
        // prepareFinalize runs before both flags are raised and the coroutine is launched.
        viewModel.prepareFinalize()
        viewModel.setPublishing(true)
        viewModel.mutableIsSending.value = true
        // continue in the view model's coroutine scope with the thumbnail uri
        viewModel.keepPrivate(uri)
    }
}
