/*
 * Loads images into ImageViews through one general loadImage, which most other functions call with
 * a fixed placeholder, crop or cache key. loadImage maps its optional arguments to ImageOptions: a
 * drawable becomes a DrawablePlaceholder, cacheResource picks the caching policy, blur adds a Blur
 * transformation. It then calls loadWithKeyAndCallback, so a null ImageLoader makes the whole call
 * do nothing. loadImageIfChanged keeps the last loaded Uri in the view's tag to skip repeated
 * loads, and setImageResourceIfNotNull and the resource branch of loadImageOrResource set images
 * directly without the loader.
 */
@file:JvmName("ImageBindingAdapters")

package app.ui.binding

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import app.imageloading.CachingPolicy
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.LoadResult
import app.imageloading.Placeholder
import app.imageloading.Transformation
import app.ui.getDrawableResource
import com.alnolin.common.legolife.R
import feed.model.ProfileImageUiModel

/**
 * General method to load an image
 *
 * @param uri of image to load, Uri.EMPTY is used when null
 * @param imageLoader loader used for the request, nothing is loaded when null
 * @param drawable Optional drawable used as a place holder
 * @param cacheResource True to use CachingPolicy.CacheResource, otherwise CachingPolicy.CacheAll
 * @param imageCrop Optional image crop option
 * @param key Optional key passed to the image loader
 * @param callback Optional callback to listen to the load result
 * @param blur True to apply blur transformation to image. False otherwise
 */
fun ImageView.loadImage(
    uri: Uri?,
    imageLoader: ImageLoader?,
    drawable: Drawable? = null,
    cacheResource: Boolean? = null,
    imageCrop: ImageCrop? = null,
    key: String? = null,
    callback: ((LoadResult<Bitmap>) -> Unit)? = null,
    blur: Boolean? = null
) {
    // A null drawable means the request carries no placeholder.
    val placeHolder = drawable?.let {
        Placeholder.DrawablePlaceholder(drawable)
    }
    // Null and false both give CacheAll; only an explicit true selects CacheResource.
    val cachingPolicy = if (cacheResource != null) {
        when {
            cacheResource -> CachingPolicy.CacheResource
            else -> CachingPolicy.CacheAll
        }
    } else {
        CachingPolicy.CacheAll
    }
    // Null and false both mean no transformation.
    val transformation = when {
        blur == true -> Transformation.Blur()
        else -> null
    }
    val imageOptions = ImageOptions(
        placeholder = placeHolder,
        transformation = transformation,
        cachingPolicy = cachingPolicy,
        imageCropOption = imageCrop
    )
    // A null uri is sent as Uri.EMPTY, so a request is still made rather than skipped.
    imageLoader?.loadWithKeyAndCallback(
        view = this,
        key = uri ?: Uri.EMPTY,
        imageKey = key,
        options = imageOptions,
        callback = callback
    )
}

fun ImageView.loadImageOrPlaceholder(uri: Uri?, imageLoader: ImageLoader) {
    // Unlike loadImage, a null uri returns before any request, so the previous image stays.
    if (uri == null) {
        return
    }
    loadImage(
        uri = uri,
        imageLoader = imageLoader,
        drawable = context.getDrawableResource(R.drawable.bg_general_placeholder)
    )
}

fun ImageView.loadImageIfChanged(uri: Uri?, imageLoader: ImageLoader) {
    // The tag holds the last successfully loaded Uri, and an equal uri skips the reload. A null
    // uri with a null or non-Uri tag also counts as equal. crossfadeView stores its animator in
    // this same tag slot.
    if (tag as? Uri == uri) return
    this.loadImage(
        uri = uri,
        imageLoader = imageLoader,
        imageCrop = ImageCrop.CircleCrop,
        callback = { loadResult ->
            if (loadResult is LoadResult.Success<*>) {
                // The tag is set only on success, so a failed load is tried again on the next
                // call.
                tag = uri
            }
        }
    )
}

fun ImageView.loadCharacterImage(
    model: ProfileImageUiModel?,
    imageLoader: ImageLoader?
) {
    // The model's lastModified is passed as the image key alongside its uri, with a center crop.
    this.loadImage(
        uri = model?.uri,
        imageLoader = imageLoader,
        drawable = context.getDrawableResource(R.drawable.img_character_placeholder),
        key = model?.lastModified,
        imageCrop = ImageCrop.CenterCrop
    )
}

fun ImageView.loadImageFromUrl(url: String?, imageLoader: ImageLoader?) {
    // A null url still issues a request instead of returning early as loadImageIfNotNull does.
    this.loadImage(
        uri = Uri.parse(url ?: ""),
        imageLoader = imageLoader,
        drawable = context.getDrawableResource(R.drawable.bg_general_placeholder),
        imageCrop = ImageCrop.CenterCrop
    )
}

fun ImageView.loadImageOrResource(uri: Uri?, imageLoader: ImageLoader, resId: Int) {
    // A nonzero resId wins and the loader is not used; only zero falls through to loading the uri,
    // with no placeholder.
    if (resId != 0) {
        this.setImageResource(resId)
    } else {
        loadImage(
            uri = uri,
            imageLoader = imageLoader,
            blur = false
        )
    }
}

fun ImageView.loadCircularImage(
    uri: Uri?,
    imageLoader: ImageLoader,
    blur: Boolean,
    drawable: Drawable
) {
    // No crop is set and caching stays at CacheAll.
    loadImage(
        uri = uri,
        imageLoader = imageLoader,
        blur = blur,
        drawable = drawable
    )
}

fun ImageView.setImageResourceIfNotNull(resId: Int?) {
    // Null keeps whatever image is already shown.
    if (resId != null) {
        this.setImageResource(resId)
    }
}

fun ImageView.loadImageWithPlaceholder(
    uri: Uri?,
    imageLoader: ImageLoader,
    placeholder: Drawable
) {
    // The caller supplies the placeholder; no crop is applied.
    this.loadImage(
        uri = uri,
        imageLoader = imageLoader,
        drawable = placeholder
    )
}

fun ImageView.loadImageUrlWithPlaceholder(
    url: String?,
    imageLoader: ImageLoader,
    placeholder: Drawable
) {
    // A null url still issues a request, as in loadImageFromUrl, but with the caller's placeholder
    // and no crop.
    this.loadImage(
        uri = Uri.parse(url ?: ""),
        imageLoader = imageLoader,
        drawable = placeholder
    )
}

fun ImageView.loadRoundHeadAvatar(model: ProfileImageUiModel?, imageLoader: ImageLoader?) {
    // Same keyed request as loadCharacterImage, but circle-cropped with a round-head placeholder.
    this.loadImage(
        uri = model?.uri,
        imageLoader = imageLoader,
        drawable = context.getDrawableResource(R.drawable.ic_placeholder_round_head),
        key = model?.lastModified,
        imageCrop = ImageCrop.CircleCrop
    )
}

fun ImageView.loadImageIfNotNull(uri: Uri?, imageLoader: ImageLoader?) {
    // A null uri makes no request and leaves the current image.
    uri?.let {
        loadImage(
            uri = it,
            imageLoader = imageLoader,
            drawable = context.getDrawableResource(R.drawable.bg_general_placeholder),
            imageCrop = ImageCrop.CenterCrop
        )
    }
}
