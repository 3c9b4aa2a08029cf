/*
 * Immutable list of preset background image URIs, compared by value.
 */
package preset

import android.net.Uri

data class PresetBackgroundsModel(val presetBackgroundItems: List<Uri>)
