package com.alnolin.common.legolife.models

/**
 * The user action that an ActionGate lets through or stops (for example behind sign-in or
 * parental consent).
 */
enum class ActionType {
    COMMENT,
    COMPETITION,
    JOIN_GROUP,
    LIKE,
    POLL,
    REPORT,
    SHARE_MEDIA
}
