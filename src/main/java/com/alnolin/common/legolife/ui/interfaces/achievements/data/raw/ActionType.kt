/*
 * Lets Gson read the one known action type from its serialized string.
 */
package com.alnolin.common.legolife.ui.interfaces.achievements.data.raw

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class ActionType {
    @SerializedName("goto-avatar-builder")
    GOTO_AVATAR_BUILDER
}
