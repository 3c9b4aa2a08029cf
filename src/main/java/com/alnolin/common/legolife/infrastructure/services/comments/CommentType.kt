package com.alnolin.common.legolife.infrastructure.services.comments

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
enum class CommentType(private val literal: String) {
    @JsonKey("Unknown") UNKNOWN("Unknown"),
    @JsonKey("Text") TEXT("Text"),
    @JsonKey("Emoji") EMOJI("Emoji"),
    @JsonKey("Sticker") STICKER("Sticker");

    override fun toString(): String {
        return this.literal
    }

    companion object
}
