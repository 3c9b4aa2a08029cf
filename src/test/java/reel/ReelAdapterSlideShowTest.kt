/*
 * Tests how ReelAdapter treats a holder's coroutines, without a running app. The adapter and the
 * holders are built from two fakes in this file: an image loader that returns a small bitmap for
 * each bitmap load and does nothing for view loads, and a configuration source with no values. The
 * slide show is imitated by a coroutine launched in the holder's own scope that only waits to be
 * cancelled. Detaching or recycling the holder must cancel that coroutine. After a detach, a new
 * launch on the same holder must still run once the main looper is idled.
 */
package reel

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.databinding.ContentActionBinding5
import app.imageloading.Dimension
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.LoadResult
import app.sdk.config.ConfigSource
import com.bumptech.glide.load.resource.gif.GifDrawable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The slide show of a reel in the reels list. */
@RunWith(RobolectricTestRunner::class)
class ReelAdapterSlideShowTest {

    /**
     * A single adapter is shared by every test. The holders it is given are built separately and
     * are never created or bound through it.
     */
    private val adapter = ReelAdapter(TwoPictures, NoConfig)

    /** A holder no longer in the list (its reel was removed), so it has no position. */
    private fun holderWithoutPosition(): ReelItemViewHolder {
        val context = RuntimeEnvironment.getApplication()
        // The FrameLayout and ImageView come from the Robolectric application context. No layout
        // is inflated, so the only views that exist are the two that ReelCard takes.
        return ReelItemViewHolder(ReelCard(FrameLayout(context), ImageView(context)), TwoPictures, null, NoConfig)
    }

    @Test
    fun detachingTheHolderOfARemovedReelStopsItsSlideShow() {
        val holder = holderWithoutPosition()
        // awaitCancellation suspends forever, so this job can end only by being cancelled.
        // isCancelled then shows whether the adapter call did that.
        val slideShow = holder.launch { awaitCancellation() }
        adapter.onViewDetachedFromWindow(holder)
        assertTrue(slideShow.isCancelled)
    }

    @Test
    fun recyclingTheHolderOfARemovedReelStopsItsSlideShow() {
        val holder = holderWithoutPosition()
        val slideShow = holder.launch { awaitCancellation() }
        adapter.onViewRecycled(holder)
        assertTrue(slideShow.isCancelled)
    }

    @Test
    fun aDetachedHolderStillRunsTheSlideShowOfItsNextReel() {
        val holder = holderWithoutPosition()
        // The detach below cancels this first job. The second launch checks that the holder's
        // scope still runs work afterwards. If the scope's own job had been cancelled, the new
        // child would be cancelled before it started, and its block would never run.
        holder.launch { awaitCancellation() }
        adapter.onViewDetachedFromWindow(holder)
        var played = false
        holder.launch { played = true }
        // Idling the main looper runs the work posted to it, so a launch dispatched on the main
        // thread has run before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(played)
    }

    /** item_reel's binding with only the card and its picture; the rest is not touched here. */
    private class ReelCard(root: View, picture: ImageView) :
        ContentActionBinding5(null, root, null, null, null, null, null, null, null, null, null, null, picture, null, null) {
        /**
         * These overrides make every data-binding step a no-op, so no superclass binding code runs
         * that would reach the views passed to it as null.
         */
        override fun setContentItem(contentItem: ImageLoader) = Unit
        override fun setAuthor(author: ReelUiModel.Reel) = Unit
        override fun executeBindings() = Unit
        override fun invalidateAll() = Unit
        /**
         * false here means the binding reports no pending work to execute.
         */
        override fun hasPendingBindings() = false
        override fun setVariable(variableId: Int, value: Any?) = false
        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    }

    /** Every load gives a small picture. */
    private object TwoPictures : ImageLoader {
        /**
         * Each call makes a fresh 2x2 ARGB_8888 bitmap, so no two loads share a Bitmap.
         */
        private fun picture() = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        override suspend fun loadBitmap(uri: Uri, options: ImageOptions): Bitmap = picture()
        /**
         * Returns one bitmap per uri and never null, so a list of n uris yields n bitmaps.
         */
        override suspend fun loadAll(uris: List<Uri>, options: ImageOptions): List<Bitmap?> = uris.map { picture() }
        /**
         * This load and the view-based loads below it do nothing and never call their callbacks,
         * so code waiting on one of them gets no result here.
         */
        override fun loadThumbnail(view: ImageView, key: Uri, options: ImageOptions, callback: ((LoadResult<GifDrawable>) -> Unit)?) = Unit
        override fun loadWithListener(view: ImageView, key: Uri, options: ImageOptions, callback: ((LoadResult<Bitmap>) -> Unit)?) = Unit
        override fun loadWithKeyAndCallback(view: ImageView, key: Uri, imageKey: String?, options: ImageOptions, callback: ((LoadResult<Bitmap>) -> Unit)?) = Unit
        override fun loadBytes(view: ImageView, byteArray: ByteArray, options: ImageOptions, callback: ((LoadResult<Bitmap>) -> Unit)?) = Unit
        override fun prefetch(key: Uri, dimension: Dimension) = Unit
    }

    private object NoConfig : ConfigSource {
        /**
         * Every keyed lookup gives null, so code reading a config value takes the path it has for
         * a missing key.
         */
        override fun getValue(key: String): String? = null
        override fun getMarket(): String = ""
        override fun getAlternateValue(key: String): String? = null
        override fun getValues(vararg keys: String): String? = null
        override fun getExperience(): String = ""
    }
}
