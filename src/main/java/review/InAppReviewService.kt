/*
 * Requests an in-app review through the global event manager once a session is long enough, and
 * stores a preference flag so later triggers skip it. surveyPointTriggered either calls
 * markReviewShown at once or, when delayed, waits on an IO coroutine and rechecks the flag before
 * marking.
 */
package review

import androidx.core.content.edit
import app.profile.settings.UserPreferences
import events.GlobalEvent
import events.GlobalEventManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InAppReviewService(
    private val globalEventManager: GlobalEventManager,
    private val userPreferenceManager: UserPreferences
) {
    fun surveyPointTriggered(
        totalSessionDuration: Int,
        delayed: Boolean
    ) {
        // Durations below 2 do nothing; for example 1 returns at once, while 2 goes on.
        if (totalSessionDuration >= SESSION_DURATION_THRESHOLD) {
            if (delayed) {
                val inAppReviewShown =
                    userPreferenceManager.preferences.getBoolean(KEY_IN_APP_REVIEW_SHOWN_V2, false)

                if (!inAppReviewShown) {
                    // The shown flag is read before the 60 s wait and checked again
                    // afterwards.
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(TIME_THRESHOLD)

                        // Holding the instance lock makes the recheck and the mark one step among
                        // the delayed coroutines of this service.
                        synchronized(this@InAppReviewService) {
                            if (!userPreferenceManager.preferences.getBoolean(KEY_IN_APP_REVIEW_SHOWN_V2, false)) {
                                markReviewShown()
                            }
                        }
                    }
                }
            } else {
                val inAppReviewShown =
                    userPreferenceManager.preferences.getBoolean(KEY_IN_APP_REVIEW_SHOWN_V2, false)

                if (!inAppReviewShown) {
                    markReviewShown()
                }
            }
        }
    }

    /**
     * Posts first and persists second, so the flag is stored only after the request is posted.
     */
    fun markReviewShown() {
        globalEventManager.post(GlobalEvent.ReviewRequest)

        userPreferenceManager.preferences.edit { putBoolean(KEY_IN_APP_REVIEW_SHOWN_V2, true) }
    }

    private companion object {
        const val SESSION_DURATION_THRESHOLD = 2
        /**
         * Milliseconds, as passed to delay: 60000 is one minute.
         */
        const val TIME_THRESHOLD = 60000L
        const val KEY_IN_APP_REVIEW_SHOWN_V2 = "in_app_review_shown_v2"
    }
}
