/*
 * Connects a Glide target to one callback: a delivered bitmap is reported as a success and a
 * failed load as an error.
 */
package app.image2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.imageloading.LoadResult
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapTarget(private val callback: (LoadResult<Bitmap>) -> Unit) : CustomTarget<Bitmap>() {
    override fun onResourceReady(o: Bitmap, transition: Transition<in Bitmap>?) {
        callback(LoadResult.Success(o))
    }

    override fun onLoadFailed(drawable: Drawable?) {
        // Glide passes only a drawable here and no cause, so the error result carries null.
        callback(LoadResult.Error(null))
    }

    // Nothing is held that would need releasing.
    override fun onLoadCleared(drawable: Drawable?) {
    }
}
