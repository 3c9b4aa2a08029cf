/*
 * Parcelable variants of media for full-screen display, so one item can travel as a single intent
 * extra and be branched on by its type.
 */
package com.alnolin.common.legolife.feature.fullscreen

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * Extra key under which an item is both written into the intent and read back.
 */
internal const val FULL_SCREEN_MEDIA_KEY = "feedDetailsKey"

sealed class FullScreenItem : Parcelable {
    @Parcelize
    data class FullScreenGallery(
        val imageUrls: List<Uri>,
        val selectedPosition: Int,
    ) : FullScreenItem()

    @Parcelize
    data class FullScreenSlideShow(
        val imageUrls: List<Uri>,
    ) : FullScreenItem()

    @Parcelize
    data class FullScreenVideo(
        val id: UUID,
        val title: String,
        val primaryImage: Uri?,
        val themeName: String,
        val adaptiveVideoSource: Uri,
    ) : FullScreenItem()
}
