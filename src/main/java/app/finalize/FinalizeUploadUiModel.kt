/*
 * Holds one upload row's image Uri and uploaded flag, with value equality over both fields.
 * hashCode is the image hash times 31, plus 1 when uploaded and 0 otherwise.
 */
package app.finalize

import android.net.Uri

class FinalizeUploadUiModel(val isUploaded: Boolean, val image: Uri) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FinalizeUploadUiModel) {
            return false
        }
        if (image != other.image) {
            return false
        }
        return isUploaded == other.isUploaded
    }

    override fun hashCode(): Int {
        val result = image.hashCode() * 31
        return result + if (isUploaded) 1 else 0
    }

    override fun toString(): String = "FinalizeUploadUiModel(image=$image, isUploaded=$isUploaded)"
}
