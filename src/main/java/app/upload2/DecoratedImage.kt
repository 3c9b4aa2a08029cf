/*
 * Pairs an original image URI with the decorations layered over it.
 */
package app.upload2

import android.net.Uri

interface DecoratedImage {
    val originalImage: Uri
    val decorations: List<ImageDecoration>
}
