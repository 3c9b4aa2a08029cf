package app.image2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.compose.ui.platform.b2_2
import app.binding.QaFeatureFlag
import app.context.AppUtils
import app.feed.isFlagEnabled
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
import app.work2.FeedAction
import e7.e_2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.l0_2
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Builds image requests from ImageOptions. A request goes out immediately only when a dimension is
 * given; otherwise the work is posted to the view's queue.
 */
class GlideImageLoader(private val context: Context, private val config: CdnUrlMatcher) :
    ImageLoader {

    override fun loadBytes(
        view: ImageView,
        bytes: ByteArray,
        options: ImageOptions,
        callback: ((LoadResult<Bitmap>) -> Unit)?
    ) {
        if (options.dimension != null) {
            val requestBuilder = AppUtils.getRequestManager(view).m().loadBytes(bytes)
            applyOptions(requestBuilder, options)

            loadIntoView(requestBuilder, view, callback)
        } else {
            // Without a dimension, loading is deferred through a task posted to the view and runs
            // after already-queued UI work.
            view.post(FeedAction(view, this, bytes, options, callback, 2))
        }
    }

    override fun prefetch(uri: Uri, dimension: Dimension) {
        val context = context
        val imageRequest = (com.bumptech.glide.c_2.c(context).f(context) as GlideRequests)
            .asDrawable().load(resizeUri(uri, dimension)).f(x6.l_2.a)
        imageRequest.G(o7.f_2(imageRequest.Q, dimension.width, dimension.height), imageRequest)
    }

    override fun loadWithKeyAndCallback(
        imageView: ImageView,
        uri: Uri,
        key: String?,
        options: ImageOptions,
        callback: ((LoadResult<Bitmap>) -> Unit)?
    ) {
        if (key != null) {
            if (options.dimension != null) {
                val requestBuilder =
                    AppUtils.getRequestManager(imageView).m().load(resizeUri(uri, options.dimension))
                applyOptions(requestBuilder, options)
                val requestBuilder2 = requestBuilder.v(q7.b_2(key))

                loadIntoView(requestBuilder2, imageView, callback)

            } else {
                imageView.post(SignedImageLoadTask(imageView, this, uri, options, key, callback))
            }
        } else {
            // Without a key this is an ordinary load with no key applied.
            loadWithListener(imageView, uri, options, callback)
        }
    }

    override fun loadThumbnail(
        view: ImageView,
        uri: Uri,
        options: ImageOptions,
        callback: ((LoadResult<i7.c_2>) -> Unit)?
    ) {
        if (options.dimension != null) {
            val requestBuilder =
                (AppUtils.getRequestManager(view)
                    .l(i7.c_2::class.java)
                    .B_2(com.bumptech.glide.n_2.l)
                        as RequestBuilder<i7.c_2>)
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
                AppUtils.getRequestManager(imageView).m().load(resizeUri(uri, options.dimension))
            applyOptions(requestBuilder, options)

            loadIntoView(requestBuilder, imageView, callback)
        } else {
            imageView.post(FeedAction(imageView, this, uri, options, callback, 1))
        }
    }

    override suspend fun loadAll(uris: List<Uri>, imageOptions: ImageOptions): List<Bitmap> {
        return b2_2.S(l0_2.b) {
            uris
                .map { img -> b2_2.c(this) { loadBitmap(img, imageOptions) } }
                .let { fc.d_2.d(it) }
        }
    }

    override suspend fun loadBitmap(uri: Uri, options: ImageOptions): Bitmap {
        return suspendCancellableCoroutine { cont ->

            val callback: (LoadResult<Bitmap>) -> Unit = {
                if (b2_2.D(cont.context)) {
                    // A failure resumes with ImageLoadException wrapping the load's exception, so
                    // loadBitmap throws instead of returning.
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
            // No view is involved here; the request is built from the loader's own context.
            val imageRequest = (com.bumptech.glide.c_2.c(context).f(context) as GlideRequests).m()
                .load(resizeUri(uri, options.dimension))

            applyOptions(imageRequest, options)
            imageRequest.G(BitmapTarget(callback), imageRequest)
        }
    }

    // Adds CDN resize parameters when a dimension is given and the URI matches the CDN pattern.
    private fun resizeUri(uri: Uri, dimension: Dimension?): Uri {
        // The QA flag bypasses resizing entirely. Only URIs whose whole string matches the CDN
        // pattern are rewritten.
        return if (dimension == null || isFlagEnabled(QaFeatureFlag.QASkipimageresizer)) uri
        else {
            val isMatch = config.pattern.matcher(uri.toString()).matches()
            if (isMatch) {
                val b = uri.buildUpon()
                // A non-positive width or height is left out. For example, 300x0 adds
                // width=300&fit=bounds&quality=80.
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

    private fun <T> applyOptions(
        requestBuilder: RequestBuilder<T>,
        imageOptions: ImageOptions
    ) {
        // Any other placeholder kind leaves the request without a placeholder.
        when (val placeholder = imageOptions.placeholder) {
            is Placeholder.ResourcePlaceholder -> requestBuilder.q(
                placeholder.res
            )
            is Placeholder.DrawablePlaceholder -> requestBuilder.r(
                placeholder.drawable
            )
            else -> {}
        }


        imageOptions.dimension?.let { dimensions ->
            requestBuilder.p(
                dimensions.width,
                dimensions.height
            )
        }

        when (imageOptions.cachingPolicy) {
            CachingPolicy.CacheResource -> {
                requestBuilder.dontAnimate()
                requestBuilder.f(x6.l_2.b)
            }
            CachingPolicy.CacheData -> {
                requestBuilder.f(x6.l_2.b)
            }
            CachingPolicy.CacheNone -> {
                requestBuilder.dontAnimate()
            }
            else -> {}
        }


        // The crop is added before mask or blur, and that order is kept in the array built below.
        val list = ArrayList<e_2>()

        imageOptions.imageCropOption?.let {
            list.add(
                when (it) {
                    ImageCrop.CircleCrop -> e7.i_2()
                    ImageCrop.CenterCrop -> e7.h()
                    ImageCrop.NoCrop -> e7.j_2()
                }
            )
        }

        when (val downsample = imageOptions.transformation) {
            is Transformation.Mask -> list.add(MaskTransformation(context))
            is Transformation.Blur -> list.add(
                BlurTransformation(
                    context,
                    downsample.scale,
                    downsample.radius
                )
            )
            // No transformation adds nothing to the list.
            null -> downsample
        }

        if (list.isNotEmpty()) {
            val mys: Array<v6.m_2<Bitmap>> = list.toTypedArray()
            // A single transformation is passed directly, and several are passed together. The
            // else arm is not reached, because the list is non-empty here.
            when {
                mys.size > 1 -> requestBuilder.y(v6.g_2(*mys), true)
                mys.size == 1 -> requestBuilder.transform(mys[0])
                else -> requestBuilder.t()
            }
        }
    }

    companion object {
        private fun <T> loadIntoView(
            requestBuilder: RequestBuilder<T>,
            view: ImageView,
            callback: ((LoadResult<T>) -> Unit)?
        ) {
            // With a callback, a listener reports success or failure as a LoadResult of the same
            // type T the builder produces. The view is loaded either way.
            if (callback != null) {
                requestBuilder
                    .H(object : n7.f_2<T> {
                        override fun a(o: T) {
                            callback.invoke(LoadResult.Success(o))
                        }

                        override fun b(error: x6.r_2?) {
                            callback.invoke(LoadResult.Error(error))
                        }

                    })
                    .F(view)
            } else {
                requestBuilder.F(view)
            }
        }
    }
}
