/*
 * Queries MediaStore for external images whose display name ends in .jpeg, .jpg or .png, newest
 * taken first, and returns one unselected, enabled upload item per image, built from its id and
 * content URI.
 */
package app.usecase

import android.content.ContentUris
import android.provider.MediaStore
import gallery.upload.GalleryUploadItemUiModel

class GalleryImagesInvoker(private val context: ContextHolder) {
    operator fun invoke(): ArrayList<GalleryUploadItemUiModel> {
        val galleryItems = arrayListOf<GalleryUploadItemUiModel>()
        val projection = arrayOf(
            MediaStore.Images.Media._ID
        )
        val cr = context.context.contentResolver
        // Each leading % makes LIKE match a name suffix, and the three placeholders bind in order
        // to the three patterns.
        val cursor = cr.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            "${MediaStore.Images.Media.DISPLAY_NAME} like ? or " +
                    "${MediaStore.Images.Media.DISPLAY_NAME} like ? or " +
                    "${MediaStore.Images.Media.DISPLAY_NAME} like ?",
            arrayOf("%.jpeg", "%.jpg", "%.png"),
            "${MediaStore.Images.Media.DATE_TAKEN} DESC"
        )
        // A null cursor yields an empty list, and use closes the cursor even if reading throws.
        cursor?.use {
            val idIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idIndex)
                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                )
                galleryItems.add(GalleryUploadItemUiModel(id, contentUri, selectedNumber = null, isDisabled = false))
            }
        }
        return galleryItems
    }
}
