/*
 * Checks on which successive calls SafetyAwarenessPreferences.incrementAndCheck answers true, for
 * each awareness type and its own key, all on one preferences instance.
 */
package app.safety

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SafetyAwarenessPreferencesTest {

    private val preferences = SafetyAwarenessPreferences(RuntimeEnvironment.getApplication())

    /**
     * Calls incrementAndCheck the given number of times and keeps the 1-based call numbers that
     * returned true; for CONTENT_FEED over 8 calls the test expects [1, 3, 5].
     */
    private fun shownOn(type: AwarenessType, key: String, calls: Int) =
        (1..calls).filter { preferences.incrementAndCheck(type, key) }

    @Test
    fun eachReminderShowsOnlyOnItsOwnCountsAndEachKeyCountsAlone() {
        assertEquals(listOf(1, 3, 5), shownOn(AwarenessType.CONTENT_FEED, "feed", 8))
        assertEquals(listOf(1, 2, 20), shownOn(AwarenessType.COMMENT, "comment", 25))
        assertEquals(listOf(1, 5, 10), shownOn(AwarenessType.LOCAL_NOTIFICATIONS, "local", 12))
        assertEquals(listOf(1), shownOn(AwarenessType.MODERATION_TIP2, "tip2", 3))
        assertEquals(listOf(1, 2, 3), shownOn(AwarenessType.LOCAL_NOTIFICATION_SETTINGS, "settings", 3))
    }
}
