/*
 * Requests every image of a reel through the holder's loader and discards the result.
 */
package reel

import app.imageloading.ImageLoadException
import app.imageloading.ImageOptions

internal suspend fun ReelItemViewHolder.bindCoroutine(reelValue: ReelUiModel.Reel) {
    try {
        imageLoader.loadAll(reelValue.images, ImageOptions())
    } catch (e: ImageLoadException) {
        // load failures are ignored
    }
}
