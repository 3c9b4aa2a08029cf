/*
 * Lists the comment kinds; SerializedName maps each constant to its JSON string for Gson, and
 * toString returns that same string.
 */
package com.alnolin.common.legolife.infrastructure.services.comments

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class CommentType(private val literal: String) {
    @SerializedName("Unknown") UNKNOWN("Unknown"),
    @SerializedName("Text") TEXT("Text"),
    @SerializedName("Emoji") EMOJI("Emoji"),
    @SerializedName("Sticker") STICKER("Sticker");

    override fun toString(): String {
        return this.literal
    }

    companion object
}
