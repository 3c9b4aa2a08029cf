/*
 * Display state of one preset background, keyed by its image URI.
 */
package app.fragment

import android.net.Uri

data class PresetBackgroundItemUiModel(
    val imageUri: Uri,
    val selectedNumber: Int?,
    val isDisabled: Boolean,
) {
    val hasSelectedNumber = selectedNumber != null
}
