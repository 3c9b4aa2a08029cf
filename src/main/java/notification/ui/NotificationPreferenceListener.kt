package notification.ui

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.auth.UserEvent
import app.events.EventDispatcher
import app.profile.settings.NotificationPreferences
import com.alnolin.common.legolife.feature.notification.LocalNotificationWorker
import java.util.concurrent.TimeUnit

/**
 * Keeps the periodic local notification check in step with the signed-in user: it runs while a
 * user is signed in with at least one notification toggle on, and is cancelled otherwise.
 */
class NotificationPreferenceListener(
    private val context: Context,
    private val notificationPreferences: NotificationPreferences,
) : EventDispatcher.Listener {

    override fun onEvent(event: UserEvent) {
        NotificationScheduler.schedule(
            false,
            event.user != null && notificationPreferences.hasAnyNotificationEnabled(),
            context
        )
    }

    object NotificationScheduler {
        private const val WORK_NAME = "local_notifications"

        /**
         * Enqueues the hourly [LocalNotificationWorker] when [enabled], else cancels it. [replace]
         * restarts an already scheduled check; otherwise a scheduled one is kept.
         */
        fun schedule(replace: Boolean, enabled: Boolean, context: Context) {
            val workManager = WorkManager.getInstance(context)
            if (!enabled) {
                workManager.cancelUniqueWork(WORK_NAME)
                return
            }
            val request = PeriodicWorkRequestBuilder<LocalNotificationWorker>(1, TimeUnit.HOURS).build()
            workManager.enqueueUniquePeriodicWork(
                WORK_NAME,
                if (replace) ExistingPeriodicWorkPolicy.REPLACE else ExistingPeriodicWorkPolicy.KEEP,
                request
            )
        }
    }
}
