/*
 * Checks which crop FullScreenGalleryAdapter asks the image loader for when it builds the page of
 * a single photo. Only loadWithListener records anything in the replacement ImageLoader, and the
 * other methods do nothing. A list of exactly one NoCrop therefore shows one load through that
 * method.
 */
package app.gallery

import android.graphics.Bitmap
import android.net.Uri
import android.widget.FrameLayout
import android.widget.ImageView
import app.imageloading.Dimension
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.LoadResult
import com.bumptech.glide.load.resource.gif.GifDrawable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A photo opened in the full-screen gallery. */
@RunWith(RobolectricTestRunner::class)
class FullScreenGalleryAdapterTest {

    @Test
    fun aPhotoIsShownWholeNotCroppedToACircle() {
        val loader = RecordingLoader()
        val adapter = FullScreenGalleryAdapter(loader, listOf(Uri.parse("https://127.0.0.1/media/photo.jpg")))
        // Calling instantiateItem with a bare FrameLayout is enough to trigger the load; no pager
        // or activity is involved.
        adapter.instantiateItem(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        assertEquals(listOf(ImageCrop.NoCrop), loader.crops)
    }

    /** Records the crop of each load into a view. */
    private class RecordingLoader : ImageLoader {
        /**
         * The list accepts null, so a load without a crop option would show up as [null] and fail
         * the comparison.
         */
        val crops = mutableListOf<ImageCrop?>()
        /**
         * loadBitmap throws, so any suspend bitmap load during the test fails it.
         */
        override suspend fun loadBitmap(uri: Uri, options: ImageOptions): Bitmap = throw UnsupportedOperationException()
        override suspend fun loadAll(uris: List<Uri>, options: ImageOptions): List<Bitmap?> = emptyList()
        override fun loadThumbnail(view: ImageView, key: Uri, options: ImageOptions, callback: ((LoadResult<GifDrawable>) -> Unit)?) = Unit
        override fun loadWithListener(view: ImageView, key: Uri, options: ImageOptions, callback: ((LoadResult<Bitmap>) -> Unit)?) {
            crops += options.imageCropOption
        }
        override fun loadWithKeyAndCallback(view: ImageView, key: Uri, imageKey: String?, options: ImageOptions, callback: ((LoadResult<Bitmap>) -> Unit)?) = Unit
        override fun loadBytes(view: ImageView, byteArray: ByteArray, options: ImageOptions, callback: ((LoadResult<Bitmap>) -> Unit)?) = Unit
        override fun prefetch(key: Uri, dimension: Dimension) = Unit
    }
}
