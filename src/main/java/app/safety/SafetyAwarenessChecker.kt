/*
 * Decides whether a safety awareness message shows for a user by building a per-user counter key
 * and passing it to SafetyAwarenessPreferences.incrementAndCheck, which stores the bumped count
 * and tests it against that type's show counts. Every counted check is a write, so asking twice
 * counts twice.
 */
package app.safety

/**
 * Helper class to check where we need to show which awareness message.
 */
class SafetyAwarenessChecker(
    private val safetyAwarenessManager: SafetyAwarenessPreferences,
) {

    /**
     * The key is userId with the type's suffix appended and no separator, so "u1" + COMMENT gives
     * "u1SAFETY_AWARENESS_COMMENT" and each user keeps a separate count per type; for COMMENT that
     * user sees the message on the 1st, 2nd and 20th check.
     */
    @Suppress("LoopWithTooManyJumpStatements")
    fun isEnabled(awarenessType: AwarenessType, userId: String): Boolean = when (awarenessType) {
        AwarenessType.CONTENT_FEED -> safetyAwarenessManager.incrementAndCheck(awarenessType, userId + CONTENT_FEED)
        AwarenessType.COMMENT -> safetyAwarenessManager.incrementAndCheck(awarenessType, userId + COMMENT)
        AwarenessType.UPLOAD_FLOW_STICKERS -> safetyAwarenessManager.incrementAndCheck(awarenessType, userId + UPLOAD_FLOW_STICKERS)
        AwarenessType.UPLOAD_FLOW_TITLE -> safetyAwarenessManager.incrementAndCheck(awarenessType, userId + UPLOAD_FLOW_TITLE)
        AwarenessType.LOCAL_NOTIFICATIONS -> safetyAwarenessManager.incrementAndCheck(awarenessType, userId + LOCAL_NOTIFICATIONS)
        // This and REELS_CHILD_SAFETY_NOTIFICATION below return true without touching any counter,
        // so they show on every call.
        AwarenessType.LOCAL_NOTIFICATION_SETTINGS -> true
        AwarenessType.FRIENDS -> safetyAwarenessManager.incrementAndCheck(awarenessType, userId + FRIENDS)
        AwarenessType.MODERATION_TIP1 -> safetyAwarenessManager.incrementAndCheck(awarenessType, userId + MODERATION_TIP1)
        AwarenessType.MODERATION_TIP2 -> safetyAwarenessManager.incrementAndCheck(awarenessType, userId + MODERATION_TIP2)
        AwarenessType.MODERATION_TIP3 -> safetyAwarenessManager.incrementAndCheck(awarenessType, userId + MODERATION_TIP3)
        AwarenessType.MODERATION_TIP4 -> safetyAwarenessManager.incrementAndCheck(awarenessType, userId + MODERATION_TIP4)
        AwarenessType.REELS_CHILD_SAFETY_NOTIFICATION -> true
    }

    /**
     * Suffixes for the counter keys; renaming one starts those counts over, because the old stored
     * values stay under the old key.
     */
    private companion object {
        private const val CONTENT_FEED = "SAFETY_AWARENESS_CONTENT_FEED"
        private const val COMMENT = "SAFETY_AWARENESS_COMMENT"
        private const val FRIENDS = "SAFETY_AWARENESS_FRIENDS"
        private const val UPLOAD_FLOW_STICKERS = "SAFETY_AWARENESS_UPLOAD_STICKERS"
        private const val UPLOAD_FLOW_TITLE = "SAFETY_AWARENESS_UPLOAD_TITLE"
        private const val LOCAL_NOTIFICATIONS = "SAFETY_AWARENESS_LOCAL_NOTIFICATION"
        private const val MODERATION_TIP1 = "MODERATION_TIP1"
        private const val MODERATION_TIP2 = "MODERATION_TIP2"
        private const val MODERATION_TIP3 = "MODERATION_TIP3"
        private const val MODERATION_TIP4 = "MODERATION_TIP4"
    }
}
