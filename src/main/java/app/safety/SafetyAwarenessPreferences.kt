package app.safety

import android.app.Application
import android.content.Context
import androidx.core.content.edit

/**
 * Helper class to store simple global counter values and check them off based on given rules.
 */
class SafetyAwarenessPreferences(application: Application) {

    private val preferences = application.getSharedPreferences(
        SHARED_PREFERENCES_NAME,
        Context.MODE_PRIVATE,
    )

    /**
     * Increments the counter for the given [key] and returns true if the counter is one of the
     * values expected for the given [awarenessType] and returns false otherwise.
     */
    fun incrementAndCheck(awarenessType: AwarenessType, key: String): Boolean {
        // A missing counter reads as 0, so the first call yields 1.
        val previousValue = preferences.getInt(key, 0)
        // edit applies in memory at once, so the reread below sees the new value.
        preferences.edit { putInt(key, previousValue + 1) }
        val newValue = preferences.getInt(key, 0)

        return when (awarenessType) {
            // True only on the 1st, 3rd and 5th call; the counter keeps rising, so it never shows
            // after that.
            AwarenessType.CONTENT_FEED ->
                newValue.containsValue(intArrayOf(1, 3, 5))

            AwarenessType.COMMENT,
            AwarenessType.FRIENDS,
            AwarenessType.UPLOAD_FLOW_STICKERS,
            AwarenessType.UPLOAD_FLOW_TITLE,
            ->
                newValue.containsValue(intArrayOf(1, 2, 20))

            // Shown on the 1st, 5th and 10th call only.
            AwarenessType.LOCAL_NOTIFICATIONS ->
                newValue.containsValue(intArrayOf(1, 5, 10))

            AwarenessType.MODERATION_TIP1,
            AwarenessType.MODERATION_TIP2,
            AwarenessType.MODERATION_TIP3,
            AwarenessType.MODERATION_TIP4,
            ->
                newValue.containsValue(intArrayOf(1))

            // Still increments the counter although the result is always true.
            AwarenessType.LOCAL_NOTIFICATION_SETTINGS, AwarenessType.REELS_CHILD_SAFETY_NOTIFICATION -> true
        }
    }

    /**
     * True when this Int equals any entry of values.
     */
    private fun Int.containsValue(values: IntArray) = values.indexOfFirst { this == it } >= 0

    private companion object {
        private const val SHARED_PREFERENCES_NAME = "safety_awareness"
    }
}
