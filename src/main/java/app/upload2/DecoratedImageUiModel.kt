/*
 * Holds immutable UI state for a decorated image and adds optional display and support matrices.
 */
package app.upload2

import android.graphics.Matrix
import android.net.Uri

data class DecoratedImageUiModel(
    override val originalImage: Uri,
    override val decorations: List<ImageDecoration>,
    val imageDisplayMatrix: Matrix?,
    val imageSupportMatrix: Matrix?
) : DecoratedImage {

    /**
     * Starts from a bare URI, with no decorations and no matrices.
     */
    constructor(uri: Uri) : this(uri, emptyList(), null, null)
}
