package app.upload

import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import androidx.compose.ui.platform.b2_2
import app.data.viewModelScope
import app.image.ImageUtils
import com.alnolin.common.legolife.feature.upload.KeepPrivateSuspendLambda
import com.alnolin.common.legolife.feature.upload.UploadFlowActivity
import java.io.File

class UploadThumbnailAction(
    private val activity: UploadFlowActivity
) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        // Only the first selected image is used; first() throws on an empty list, and a null path
        // throws here.
        val path = activity.viewModel.imageUris.first().path!!
        // extractThumbnail centre-crops and scales the decoded image to exactly 400 by 400 pixels.
        val bitmap = ThumbnailUtils.extractThumbnail(
            BitmapFactory.decodeFile(File(path).absolutePath),
            400,
            400
        )
        val uri = ImageUtils.saveBitmap(activity, bitmap)
        // prepareUpload runs before both flags are raised and the coroutine is launched.
        viewModel.prepareUpload()
        viewModel.isUploading.j(true)
        viewModel.isLoading.j(true)
        // continue in the view model's coroutine scope with the thumbnail uri
        b2_2.H(viewModel.viewModelScope, null, 0, KeepPrivateSuspendLambda(viewModel, uri, null), 3)
    }
}
