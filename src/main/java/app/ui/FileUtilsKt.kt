/*
 * File helpers: deleting a file without letting exceptions escape, and writing a bitmap into a
 * file as JPEG at quality 100.
 */
package app.ui

import android.graphics.Bitmap
import app.image.compressBitmapToStream
import java.io.File
import java.io.FileOutputStream

fun File.deleteQuietly() {
    try {
        if (exists()) {
            delete()
        }
    } catch (e: Exception) {
        e.message
    }
}

fun Bitmap.saveBitmapAsJpeg(file: File) {
    // use closes the stream even when writing throws.
    FileOutputStream(file).use { outputStream ->
        compressBitmapToStream(this, Bitmap.CompressFormat.JPEG, 100, outputStream)
        outputStream.flush()
    }
}
