/*
 * Two like actions whose toString yields "Like" or "Unlike" instead of the constant name.
 */
package com.alnolin.common.legolife.models

import androidx.annotation.Keep

@Keep
enum class LikeActionType(private val literal: String) {
    LIKE("Like"),
    UNLIKE("Unlike");

    override fun toString(): String {
        return this.literal
    }

    companion object
}
