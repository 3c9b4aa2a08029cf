/*
 * Moderation states whose toString returns a literal, such as "InModerationTextRecognition" for
 * IN_TEXT_RECOGNITION.
 */
package com.alnolin.sdk.comments.model

import androidx.annotation.Keep

@Keep
enum class ModerationStatus private constructor(private val _literal: String) {
    PENDING("Pending"),
    IN_TEXT_RECOGNITION("InModerationTextRecognition"),
    APPROVED("Approved"),
    REJECTED("Rejected");

    override fun toString(): String {
        return _literal
    }

    /**
     * True for PENDING and IN_TEXT_RECOGNITION only; false for APPROVED and REJECTED.
     */
    val isInModeration: Boolean
        get() = this == PENDING || this == IN_TEXT_RECOGNITION

    companion object
}
