package com.alnolin.common.legolife.feature.upload.order

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import app.data.model.ImageSource
import app.imageloading.ImageLoader
import app.sound.SoundEffectPlayer
import decoration.StickerImageView

/**
 * A sticker view for a sticker image: a drawable of the app or an image on the server.
 */
internal fun StickerImageView(
    context: Context,
    imageLoader: ImageLoader,
    soundService: SoundEffectPlayer,
    uri: ImageSource
): StickerImageView = StickerImageView(context, imageLoader, soundService, uri.toUri(context))

internal fun ImageSource.toUri(context: Context): Uri = when (this) {
    is ImageSource.LocalImage -> Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(context.packageName)
        .appendPath(localImage.toString())
        .build()
    is ImageSource.RemoteImage -> Uri.parse(imgUrl)
}

/**
 * The inverse of [toUri], for storing a placed sticker's image.
 */
internal fun Uri.toImageSource(): ImageSource =
    if (scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
        ImageSource.LocalImage(lastPathSegment!!.toInt())
    } else {
        ImageSource.RemoteImage(toString())
    }
