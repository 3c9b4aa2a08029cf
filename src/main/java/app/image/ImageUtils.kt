/*
 * Stores images in app-private storage. saveResizedImage creates a uniquely named file under an
 * images folder, and scales the bitmap so its longer side is at most 2048 pixels with the aspect
 * ratio kept. It then writes it as JPEG at quality 90 on a white background.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import app.auth2.BaseAuthActivity
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

fun compressBitmapToStream(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int, stream: FileOutputStream) {
    val outputBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)
    val canvas = Canvas(outputBitmap)
    // Painting white first makes transparent areas appear white in the JPEG.
    canvas.drawColor(Color.WHITE)
    canvas.drawBitmap(bitmap, 0f, 0f, null)
    // The input bitmap is recycled here, so callers must not use it afterwards.
    bitmap.recycle()
    outputBitmap.compress(format, quality, stream)
}

fun createImageFile(context: Context): File {
    val dir = context.filesDir
    val outputDir = File(dir, "images").apply { if (!exists()) mkdir() }
    val filename = "/IMAGE_${UUID.randomUUID()}.jpg"
    return File(outputDir, filename)
}

fun saveResizedImage(context: BaseAuthActivity, bitmap: Bitmap): Uri {
    val file = createImageFile(context)
    val outputStream = FileOutputStream(file)
    try {
        val (w, h) = when {
            bitmap.width > bitmap.height && bitmap.width > 2048 -> {
                // For example, 4096x3072 becomes 2048 by 3072 minus 0.75 times 2048, which is
                // 1536.
                2048 to (bitmap.height - (bitmap.height.toFloat() / bitmap.width * (bitmap.width - 2048)).toInt())
            }
            bitmap.height > 2048 -> {
                (bitmap.width - (bitmap.width.toFloat() / bitmap.height * (bitmap.height - 2048)).toInt()) to 2048
            }
            else -> bitmap.width to bitmap.height
        }
        val resizedBitmap = Bitmap.createScaledBitmap(bitmap, w, h, true)
        compressBitmapToStream(resizedBitmap, Bitmap.CompressFormat.JPEG, 90, outputStream)
        outputStream.flush()
    } finally {
        outputStream.close()
    }

    return Uri.fromFile(file)
}
