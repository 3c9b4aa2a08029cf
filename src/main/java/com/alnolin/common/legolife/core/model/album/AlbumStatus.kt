/*
 * Lists album states with their literal names, which toString returns, and two checks that group
 * them: moderated covers APPROVED and PRE_MODERATED.
 */
package com.alnolin.common.legolife.core.model.album

import androidx.annotation.Keep

@Keep
enum class AlbumStatus(private val literal: String) {
    IN_TRANSIT("InTransit"),
    DRAFT("Draft"),
    IN_IMAGE_RECOGNITION("InImageRecognition"),
    PENDING_MODERATION("PendingModeration"),
    IN_MODERATION("InModeration"),
    APPROVED("Approved"),
    REJECTED("Rejected"),
    PRE_MODERATED("PreModerated"),
    UNKNOWN("Unknown"),
    ;

    override fun toString(): String = literal

    fun isItemModerated(): Boolean = this == APPROVED || this == PRE_MODERATED

    /**
     * DRAFT passes this check but not isItemModerated.
     */
    fun shouldShowContent(): Boolean = this == APPROVED || this == DRAFT

    companion object
}
