/*
 * Loads every image of a reel, then keeps swapping the thumbnail to the next image every half
 * second while the coroutine is active. The loop pauses while the holder's singleTapAllowed flag
 * is false and resumes when it is set again.
 */
package reel

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import app.imageloading.ImageLoadException
import app.imageloading.ImageOptions
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Loads and displays a looping slideshow transition between reel images when single tap is allowed.
 */
internal suspend fun ReelItemViewHolder.playSlideShow(reelValue: ReelUiModel.Reel) {
    val keys = reelValue.images
    val imageSet = try {
        imageLoader.loadAll(keys, ImageOptions())
    } catch (e: ImageLoadException) {
        // soft fail: no images loaded
        emptyList<Bitmap>()
    }
    // With zero or one image there is nothing to alternate, and this includes a failed load.
    if (imageSet.size <= 1) return
    var index = ReelItemViewHolder.DEFAULT_POSITION
    // Runs until the calling coroutine is cancelled, and delay also throws on cancellation.
    while (currentCoroutineContext().isActive) {
        if (singleTapAllowed) {
            delay(500)
            val imageView = binding.thumbnailImage
            val resources = imageView.resources
            // Modulo wraps the index: with three images the pairs go (0,1), (1,2), (2,0), and so
            // on.
            val d1 = BitmapDrawable(resources, imageSet[index % imageSet.size])
            index++
            val d2 = BitmapDrawable(resources, imageSet[index % imageSet.size])
            val transitionDrawable = TransitionDrawable(arrayOf<Drawable>(d1, d2))
            transitionDrawable.isCrossFadeEnabled = false
            imageView.setImageDrawable(transitionDrawable)
            // With a zero duration the second layer shows at once, so each step is an immediate
            // swap rather than a fade.
            transitionDrawable.startTransition(0)
            slideShowDrawable = transitionDrawable
        } else {
            // Polls every 100 ms until taps are allowed again.
            delay(100)
        }
    }
}
