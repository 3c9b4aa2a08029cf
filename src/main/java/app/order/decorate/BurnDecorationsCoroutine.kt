package app.order.decorate

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.text.Layout
import android.text.StaticLayout
import decoration.StickerImageView
import decoration.TextDecorationView
import app.ui.saveBitmapAsJpeg
import com.alnolin.common.legolife.feature.upload.order.DecorateOrderFragment
import com.alnolin.common.legolife.feature.upload.order.photoPreview
import com.alnolin.common.legolife.feature.upload.order.decorationLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * Does nothing unless needsBurn is set. A URI with no path dismisses the upload instead of writing
 * a file.
 */
fun CoroutineScope.burnDecorations(fragment: DecorateOrderFragment) = launch {
    if (fragment.decorationViewModel.needsBurn) {
        // Grab the path from the URI
        val imagePath = fragment.decorationViewModel.imageUri.path
        if (imagePath != null) {
            val destinationFile = File(imagePath)
            // Temporary bitmap with dimensions matching on-screen photo
            val bitmapImage = fragment.bindingHolder.binding.photoPreview.let {
                // Sized to the preview view in pixels, so the view must be laid out first. A zero
                // width or height makes createBitmap throw.
                Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
            }
            // Render original image onto bitmap
            fragment.bindingHolder.binding.photoPreview.draw(Canvas(bitmapImage))
            // The output is always 2048 x 2048, so a non-square preview changes aspect ratio when
            // it is scaled.
            val finalWidth = 2048
            val finalHeight = 2048
            // Resize to final image size (2048 pixels tall/wide)
            val resizedImage = Bitmap.createScaledBitmap(bitmapImage, finalWidth, finalHeight, true)
            // Final bitmap where all decorations will be rendered
            val finalBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(finalBitmap)
            // Draw resized original image
            canvas.save()
            canvas.drawBitmap(resizedImage, Matrix(), null)
            canvas.restore()

            // Maps on-screen frame pixels to output pixels. For example, a 1024-pixel-wide frame
            // gives 2048 / 1024 = 2.0.
            val widthRatio = finalWidth / fragment.bindingHolder.binding.decorationLayout.measuredWidth.toFloat()
            fragment.decorationViews.forEach { decorationView ->
                when (decorationView) {
                    is StickerImageView -> {
                        if (decorationView.drawable != null) {
                            // Get current position of sticker on screen and tranform to final image
                            val stickerBitmap = (decorationView.drawable as BitmapDrawable).bitmap
                            val matrix = decorationView.matrix
                            matrix.postTranslate(decorationView.left.toFloat(), decorationView.top.toFloat())
                            matrix.postScale(widthRatio, widthRatio)
                            // Render to image bitmap
                            canvas.drawBitmap(stickerBitmap, matrix, null)
                        }
                    }
                    is TextDecorationView -> {
                        if (decorationView.text?.isNotBlank() == true) {
                            // Center text to object
                            val offsetPhoto = fragment.bindingHolder.binding.photoPreview.width / 2f
                            val offsetObjectX = decorationView.width.toFloat() / 2f
                            val offsetObjectY = decorationView.height.toFloat() / 2f
                            // Get current position of text on screen and tranform to final image
                            val matrix = decorationView.matrix
                            matrix.postTranslate(offsetPhoto - offsetObjectX, offsetPhoto - offsetObjectY)
                            matrix.postScale(widthRatio, widthRatio)
                            // Render text to layout
                            val textLayout = StaticLayout.Builder
                                .obtain(
                                    decorationView.text!!, 0, decorationView.text!!.length,
                                    decorationView.paint, decorationView.width
                                )
                                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                                .build()
                            // Render to canvas using text layout
                            val previousMatrix = canvas.matrix
                            // The decoration's matrix is applied only while its text layout draws.
                            // The previous matrix is then put back, so each later decoration
                            // starts from the same transform.
                            canvas.setMatrix(matrix)
                            textLayout.draw(canvas)
                            canvas.setMatrix(previousMatrix)
                        }
                    }
                }
            }
            // Save new Bitmap to file
            finalBitmap.saveBitmapAsJpeg(destinationFile)

            // Clean up bitmaps
            resizedImage.recycle()

            // Reset "burn" flag once all segments of image are burned
            fragment.decorationViewModel.needsBurn = false
        } else {
            fragment.uploadViewModel.emitDismissEvent()
        }
    }
}
