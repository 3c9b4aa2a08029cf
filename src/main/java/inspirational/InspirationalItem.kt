/*
 * Row models for the detail list: one header card and numbered image rows, compared by data class
 * equality.
 */
package inspirational

import android.net.Uri

sealed class InspirationalItem {
    data class HeaderUiModel(
        val title: String,
        val description: String?,
        val thumbnailUri: Uri,
        val backgroundColor: String,
    ) : InspirationalItem()

    data class ImageUiModel(
        val imageUri: Uri,
        val index: Int,
        val indexColor: String
    ) : InspirationalItem()
}
