/*
 * Checks that GlideImageLoader.applyOptions turns an ImageOptions with CachingPolicy.CacheNone
 * into a Glide bitmap request that skips both the disk cache and the memory cache. The request is
 * built from the Robolectric application. The loader's CdnUrlMatcher gets a ConfigSource that
 * answers null for each key lookup.
 */
package app.image2

import app.imageloading.CachingPolicy
import app.imageloading.CdnUrlMatcher
import app.imageloading.ImageOptions
import app.sdk.config.ConfigSource
import com.alnolin.common.legolife.LEGOLifeApplication
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** Requests built by the Glide image loader (Glide needs the app, which registers its components). */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class GlideImageLoaderTest {

    @Test
    fun aLoadWithNoCachingIsCachedNeitherOnDiskNorInMemory() {
        val app = RuntimeEnvironment.getApplication()
        val request = Glide.with(app).asBitmap()
        // The return value is ignored, and the assertions read back the same request object that
        // was passed in, so the options must be applied to that object.
        GlideImageLoader(app, CdnUrlMatcher(NoConfig)).applyOptions(request, ImageOptions(cachingPolicy = CachingPolicy.CacheNone))
        assertEquals(DiskCacheStrategy.NONE, request.diskCacheStrategy)
        assertFalse(request.isMemoryCacheable)
    }

    private object NoConfig : ConfigSource {
        override fun getValue(key: String): String? = null
        override fun getMarket(): String = ""
        override fun getAlternateValue(key: String): String? = null
        override fun getValues(vararg keys: String): String? = null
        override fun getExperience(): String = ""
    }
}
