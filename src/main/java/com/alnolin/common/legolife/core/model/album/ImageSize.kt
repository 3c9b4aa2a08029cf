/*
 * Lists image size variants, each paired with a literal name that toString returns instead of the
 * constant name; for example, LARGE gives "Large".
 */
package com.alnolin.common.legolife.core.model.album

import androidx.annotation.Keep

@Keep
enum class ImageSize(private val literal: String) {
    FIXED_HEIGHT_THUMBNAIL("FixedHeightThumbnail"),
    LARGE("Large"),
    MEDIUM("Medium"),
    ORIGINAL("Original"),
    SMALL("Small"),
    THUMBNAIL("Thumbnail"),
    ;

    override fun toString(): String = literal

    companion object
}
