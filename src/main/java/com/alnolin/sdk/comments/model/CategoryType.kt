/*
 * Comment category kinds whose toString returns a mixed-case literal, such as "Emoji", not the
 * constant name.
 */
package com.alnolin.sdk.comments.model

import androidx.annotation.Keep

@Keep
enum class CategoryType private constructor(private val _literal: String) {
    EMOJI("Emoji"),
    STICKER("Sticker"),
    TEXT("Text"),
    MENTION("Mention");

    override fun toString(): String {
        return _literal
    }

    companion object
}
