/*
 * Defines image loading either as suspending calls that return bitmaps or as loads into an
 * ImageView. ImageView loads report their outcome through an optional LoadResult callback. Each
 * load takes ImageOptions for placeholder, crop, size, caching and transformation.
 * loadWithDefaults is the only member with a body, and it forwards to loadWithListener only when
 * the URL is non-null.
 */
package app.imageloading

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable

interface ImageLoader {
    suspend fun loadAll(uris: List<Uri>, options: ImageOptions): List<Bitmap?>

    suspend fun loadBitmap(uri: Uri, options: ImageOptions): Bitmap

    fun loadThumbnail(
        view: ImageView,
        key: Uri,
        options: ImageOptions,
        callback: ((LoadResult<GifDrawable>) -> Unit)?,
    )

    fun loadWithListener(
        view: ImageView,
        key: Uri,
        options: ImageOptions = ImageOptions(),
        callback: ((LoadResult<Bitmap>) -> Unit)? = null,
    )

    /**
     * [loadWithListener] with the default options and no callback unless given; a null [url]
     * loads nothing.
     */
    fun loadWithDefaults(
        view: ImageView,
        url: Uri?,
        options: ImageOptions = ImageOptions(),
        callback: ((LoadResult<Bitmap>) -> Unit)? = null,
    ) {
        if (url != null) loadWithListener(view, url, options, callback)
    }

    fun loadWithKeyAndCallback(
        view: ImageView,
        key: Uri,
        imageKey: String?,
        options: ImageOptions,
        callback: ((LoadResult<Bitmap>) -> Unit)? = null,
    )

    fun loadBytes(
        view: ImageView,
        byteArray: ByteArray,
        options: ImageOptions,
        callback: ((LoadResult<Bitmap>) -> Unit)?,
    )

    /**
     * Takes a Dimension rather than ImageOptions, so only the size is given.
     */
    fun prefetch(key: Uri, dimension: Dimension)
}
