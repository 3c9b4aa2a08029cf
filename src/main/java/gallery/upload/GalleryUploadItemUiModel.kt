/*
 * UI row for one gallery image, counted as selected exactly when selectedNumber is non-null.
 */
package gallery.upload

import android.net.Uri

data class GalleryUploadItemUiModel(
    val id: Long,
    val imageUri: Uri,
    val selectedNumber: Int?,
    val isDisabled: Boolean
) {
    val isSelected = selectedNumber != null

}
