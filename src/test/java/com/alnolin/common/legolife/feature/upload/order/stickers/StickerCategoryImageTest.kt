/*
 * Checks that the sticker module's load, given an ImageView, two remote sources and a loader that
 * always fails, lets no exception escape to the thread and sets no drawable. The thread's
 * uncaught-exception handler is swapped for one that collects throwables. The main looper is idled
 * while that handler is in place. NoPictures throws ImageLoadException from both suspend loads and
 * does nothing for each view-based load.
 */
package com.alnolin.common.legolife.feature.upload.order.stickers

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import app.data.model.ImageSource
import app.imageloading.Dimension
import app.imageloading.ImageLoadException
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.LoadResult
import app.sticker.load
import com.bumptech.glide.load.resource.gif.GifDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A sticker category tab whose picture can't be loaded. */
@RunWith(RobolectricTestRunner::class)
class StickerCategoryImageTest {

    @Test
    fun aCategoryPictureThatFailsToLoadLeavesTheTabAsItWas() {
        val tab = ImageView(RuntimeEnvironment.getApplication())
        val uncaught = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        // The old handler is kept so that it can be put back once the load has run.
        val handler = thread.uncaughtExceptionHandler
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            load(tab, ImageSource.RemoteImage("https://127.0.0.1/media/on.png"), ImageSource.RemoteImage("https://127.0.0.1/media/off.png"), NoPictures)
            // Idling runs whatever load posted to the main looper, so any failure it raises
            // happens while the collecting handler is still installed.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            // Restored in finally so that a throw from load can't leave the collector installed
            // for later tests.
            thread.uncaughtExceptionHandler = handler
        }
        // Comparing with an empty list puts any caught throwables into the failure message.
        assertEquals(emptyList<Throwable>(), uncaught)
        assertNull(tab.drawable)
    }

    /** Every picture fails, as when the server can't be reached. */
    private object NoPictures : ImageLoader {
        override suspend fun loadBitmap(uri: Uri, options: ImageOptions): Bitmap = throw ImageLoadException(null)
        override suspend fun loadAll(uris: List<Uri>, options: ImageOptions): List<Bitmap?> = throw ImageLoadException(null)
        override fun loadThumbnail(view: ImageView, key: Uri, options: ImageOptions, callback: ((LoadResult<GifDrawable>) -> Unit)?) = Unit
        override fun loadWithListener(view: ImageView, key: Uri, options: ImageOptions, callback: ((LoadResult<Bitmap>) -> Unit)?) = Unit
        override fun loadWithKeyAndCallback(view: ImageView, key: Uri, imageKey: String?, options: ImageOptions, callback: ((LoadResult<Bitmap>) -> Unit)?) = Unit
        override fun loadBytes(view: ImageView, byteArray: ByteArray, options: ImageOptions, callback: ((LoadResult<Bitmap>) -> Unit)?) = Unit
        override fun prefetch(key: Uri, dimension: Dimension) = Unit
    }
}
