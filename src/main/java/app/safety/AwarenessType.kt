/*
 * Places where a safety awareness message may appear; SafetyAwarenessPreferences picks the counts
 * that show each one.
 */
package app.safety

enum class AwarenessType {

    CONTENT_FEED,
    FRIENDS,
    COMMENT,
    UPLOAD_FLOW_STICKERS,
    UPLOAD_FLOW_TITLE,

    LOCAL_NOTIFICATIONS,
    LOCAL_NOTIFICATION_SETTINGS,

    MODERATION_TIP1,
    MODERATION_TIP2,
    MODERATION_TIP3,
    MODERATION_TIP4,

    REELS_CHILD_SAFETY_NOTIFICATION,
}
