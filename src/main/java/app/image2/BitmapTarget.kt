package app.image2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.imageloading.LoadResult

/**
 * Turns the delivered bitmap or a failure into a LoadResult passed to the callback.
 */
class BitmapTarget(private val callback: (LoadResult<Bitmap>) -> Unit) : o7.c_2<Bitmap>() {
    override fun a(o: Bitmap) {
        callback(LoadResult.Success(o))
    }

    override fun f(drawable: Drawable?) {
        // No cause is attached, so callers cannot tell why the load failed.
        callback(LoadResult.Error(null))
    }

    // Nothing is held that would need releasing.
    override fun k(drawable: Drawable?) {
    }
}
