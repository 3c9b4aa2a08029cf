/*
 * Loads images into ImageViews, prefetches them, and fetches bare bitmaps through Glide, first
 * rewriting matching CDN URIs with resize parameters. For a view load, a request is built,
 * applyOptions adds placeholder, target size, disk strategy and transformations, and loadIntoView
 * starts it with an optional listener that forwards the outcome. When the options have no
 * dimension, a view load is not started here; it is handed to the view's message queue via post.
 * The suspending loadBitmap wraps Glide's callback in a cancellable coroutine, and loadAll runs
 * several of those at once.
 */
package app.image2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import app.binding.QaFeatureFlag
import app.context.AppUtils
import features.isFeatureEnabled
import app.imageloading.CachingPolicy
import app.imageloading.CdnUrlMatcher
import app.imageloading.Dimension
import app.imageloading.ImageCrop
import app.imageloading.ImageLoadException
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.LoadResult
import app.imageloading.Placeholder
import app.imageloading.Transformation
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class GlideImageLoader(private val context: Context, private val config: CdnUrlMatcher) :
    ImageLoader {

    override fun loadBytes(
        view: ImageView,
        bytes: ByteArray,
        options: ImageOptions,
        callback: ((LoadResult<Bitmap>) -> Unit)?
    ) {
        // A known dimension lets the request start at once with a fixed override size.
        if (options.dimension != null) {
            val requestBuilder = AppUtils.getRequestManager(view).asBitmap().load(bytes)
            applyOptions(requestBuilder, options)

            loadIntoView(requestBuilder, view, callback)
        } else {
            // Without a dimension, the work is posted to the view and runs later on its message
            // queue.
            view.post(FeedAction(view, this, bytes, options, callback, 2))
        }
    }

    override fun prefetch(uri: Uri, dimension: Dimension) {
        val context = context
        val imageRequest = Glide.with(context)
            .asDrawable().load(resizeUri(uri, dimension)).diskCacheStrategy(DiskCacheStrategy.ALL)
        // Preloading at the given size fills the caches, and DiskCacheStrategy.ALL keeps the
        // downloaded data as well as the decoded result on disk.
        imageRequest.preload(dimension.width, dimension.height)
    }

    override fun loadWithKeyAndCallback(
        imageView: ImageView,
        uri: Uri,
        key: String?,
        options: ImageOptions,
        callback: ((LoadResult<Bitmap>) -> Unit)?
    ) {
        // A key means the cached image must be tied to that key; a null key falls through to the
        // plain listener load.
        if (key != null) {
            if (options.dimension != null) {
                val requestBuilder =
                    AppUtils.getRequestManager(imageView).asBitmap().load(resizeUri(uri, options.dimension))
                applyOptions(requestBuilder, options)

                // ObjectKey(key) becomes part of Glide's cache key, so the same URI with a
                // different key is fetched and cached separately.
                loadIntoView(requestBuilder.signature(ObjectKey(key)), imageView, callback)

            } else {
                imageView.post(SignedImageLoadTask(imageView, this, uri, options, key, callback))
            }
        } else {
            loadWithListener(imageView, uri, options, callback)
        }
    }

    override fun loadThumbnail(
        view: ImageView,
        uri: Uri,
        options: ImageOptions,
        callback: ((LoadResult<GifDrawable>) -> Unit)?
    ) {
        // Decodes the thumbnail as a GIF, so the callback receives a GifDrawable rather than a
        // Bitmap.
        if (options.dimension != null) {
            val requestBuilder =
                AppUtils.getRequestManager(view)
                    .asGif()
                    .load(resizeUri(uri, options.dimension))
            applyOptions(requestBuilder, options)

            loadIntoView(requestBuilder, view, callback)
        } else {
            view.post(ImageLoadTask(view, this, uri, options, callback))
        }
    }

    override fun loadWithListener(
        imageView: ImageView,
        uri: Uri,
        options: ImageOptions,
        callback: ((LoadResult<Bitmap>) -> Unit)?
    ) {
        if (options.dimension != null) {
            val requestBuilder =
                AppUtils.getRequestManager(imageView).asBitmap().load(resizeUri(uri, options.dimension))
            applyOptions(requestBuilder, options)

            loadIntoView(requestBuilder, imageView, callback)
        } else {
            imageView.post(FeedAction(imageView, this, uri, options, callback, 1))
        }
    }

    override suspend fun loadAll(uris: List<Uri>, imageOptions: ImageOptions): List<Bitmap> {
        // Each URI is loaded in its own async block on the IO dispatcher. awaitAll returns the
        // bitmaps in the same order as uris, and the first failure fails the whole call.
        return withContext(Dispatchers.IO) {
            uris
                .map { img -> async { loadBitmap(img, imageOptions) } }
                .let { it.awaitAll() }
        }
    }

    override suspend fun loadBitmap(uri: Uri, options: ImageOptions): Bitmap {
        // The continuation is resumed only from the callback that BitmapTarget receives from
        // Glide.
        return suspendCancellableCoroutine { cont ->

            val callback: (LoadResult<Bitmap>) -> Unit = {
                if (cont.context.isActive) {
                    when (it) {
                        is LoadResult.Success<Bitmap> -> cont.resume(it.bitmap)
                        is LoadResult.Error<Bitmap> -> cont.resumeWithException(
                            ImageLoadException(
                                it.exception
                            )
                        )
                    }
                }
            }

            val context = context
            // The request is bound to the application-level context rather than a view, so it is
            // not tied to any view's lifecycle.
            val imageRequest = Glide.with(context).asBitmap()
                .load(resizeUri(uri, options.dimension))

            applyOptions(imageRequest, options)
            imageRequest.into(BitmapTarget(callback))
        }
    }

    // Adds CDN resize parameters when a dimension is given and the URI matches the CDN pattern.
    fun resizeUri(uri: Uri, dimension: Dimension?): Uri {
        // The URI passes through unchanged when there is no dimension or when the QA flag to skip
        // the resizer is on.
        return if (dimension == null || QaFeatureFlag.QASkipimageresizer.isFeatureEnabled) uri
        else {
            // Only a full match of the whole URI string against the configured pattern counts.
            val isMatch = config.pattern.matcher(uri.toString()).matches()
            if (isMatch) {
                val b = uri.buildUpon()
                // A side of zero or less is left out. For example, width 200 and height 0 append
                // width=200, fit=bounds and quality=80, with no height.
                val newBuilder = if (dimension.width > 0) {
                    b.appendQueryParameter("width", dimension.width.toString())
                } else b
                val newBuilder2 = (if (dimension.height > 0) {
                    newBuilder.appendQueryParameter("height", dimension.height.toString())
                } else newBuilder)
                    .appendQueryParameter("fit", "bounds")
                    .appendQueryParameter("quality", "80")
                newBuilder2.build()
            } else {
                uri
            }

        }
    }

    fun <T> applyOptions(
        requestBuilder: RequestBuilder<T>,
        imageOptions: ImageOptions
    ) {
        // Only the two placeholder kinds are applied; any other value leaves the request without a
        // placeholder.
        when (val placeholder = imageOptions.placeholder) {
            is Placeholder.ResourcePlaceholder -> requestBuilder.placeholder(
                placeholder.res
            )
            is Placeholder.DrawablePlaceholder -> requestBuilder.placeholder(
                placeholder.drawable
            )
            else -> {}
        }


        imageOptions.dimension?.let { dimensions ->
            requestBuilder.override(
                dimensions.width,
                dimensions.height
            )
        }

        // CacheResource and CacheNone both turn off animation and disk caching, and CacheNone also
        // bypasses the memory cache. CacheData keeps only the source data on disk, and any other
        // policy leaves Glide's defaults.
        when (imageOptions.cachingPolicy) {
            CachingPolicy.CacheResource -> {
                requestBuilder.dontAnimate()
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE)
            }
            CachingPolicy.CacheData -> {
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.DATA)
            }
            CachingPolicy.CacheNone -> {
                requestBuilder.dontAnimate()
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE)
                requestBuilder.skipMemoryCache(true)
            }
            else -> {}
        }


        // Transformations run in list order, so the crop is applied before the mask or blur.
        val list = ArrayList<BitmapTransformation>()

        imageOptions.imageCropOption?.let {
            list.add(
                when (it) {
                    ImageCrop.CircleCrop -> CircleCrop()
                    ImageCrop.CenterCrop -> CenterCrop()
                    ImageCrop.NoCrop -> FitCenter()
                }
            )
        }

        when (val downsample = imageOptions.transformation) {
            is Transformation.Mask -> list.add(MaskTransformation(context, downsample.mask))
            is Transformation.Blur -> list.add(
                BlurTransformation(
                    context,
                    downsample.scale,
                    downsample.radius
                )
            )
            null -> downsample
        }

        // With several transformations they are chained with MultiTransformation; with one it is
        // applied directly. An empty list sets no transformation at all.
        if (list.isNotEmpty()) {
            val mys: Array<com.bumptech.glide.load.Transformation<Bitmap>> = list.toTypedArray()
            when {
                mys.size > 1 -> requestBuilder.transform(MultiTransformation(*mys))
                mys.size == 1 -> requestBuilder.transform(mys[0])
                else -> requestBuilder.dontTransform()
            }
        }
    }

    companion object {
        @JvmStatic
        fun <T> loadIntoView(
            requestBuilder: RequestBuilder<T>,
            view: ImageView,
            callback: ((LoadResult<T>) -> Unit)?
        ) {
            // The listener is attached only when a callback is given; otherwise the request just
            // targets the view.
            if (callback != null) {
                requestBuilder
                    .listener(object : RequestListener<T> {
                        override fun onResourceReady(o: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            callback.invoke(LoadResult.Success(o))
                            // Returning false lets Glide go on and display the image in the view
                            // after the callback has run.
                            return false
                        }

                        override fun onLoadFailed(error: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
                            callback.invoke(LoadResult.Error(error))
                            // Returning false here lets Glide still show its error or placeholder
                            // drawable on the view.
                            return false
                        }

                    })
                    .into(view)
            } else {
                requestBuilder.into(view)
            }
        }
    }
}
