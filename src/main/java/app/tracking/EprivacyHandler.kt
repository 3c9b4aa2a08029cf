/*
 * Schedules delayed privacy clean-up work whenever a user event carries a user, and deletes a
 * user's stored rows on request. On each such event it enqueues a notification worker and a
 * storage-clearing worker, cancels any pending per-user cleanup for the current user, then
 * enqueues a per-user cleanup for every other user id found in stored preference keys. A QA
 * feature flag chooses the delays. Separately, the constructor registers a local broadcast
 * receiver that removes a given user's activity and report rows from the Room database.
 */
package app.tracking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.auth.UserEvent
import app.binding.QaFeatureFlag
import app.eprivacy.ClearDelays
import app.eprivacy.EprivacyPatterns
import app.eprivacy.NotificationDelays
import app.events.EventDispatcher
import util.isFeatureEnabled
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.infrastructure.database.LegoLifeDatabase
import com.alnolin.common.legolife.ui.interfaces.LauncherActivity
import com.alnolin.eprivacy.ClearStorageWorker
import com.alnolin.eprivacy.NotificationWorker
import com.alnolin.eprivacy.UserCleanupWorker
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Manages ePrivacy data cleanup.
 * Schedules the ePrivacy clean up workers when a user is present.
 * Also receives broadcasts to clean up related Room database entries.
 */
class EprivacyHandler(
    private val context: Context,
    private val legoLifeDatabase: LegoLifeDatabase
) : EventDispatcher.Listener {

    /**
     * Registers the receiver once per handler with the app-local broadcast manager, so only
     * broadcasts sent through LocalBroadcastManager in this process reach it.
     */
    init {
        val queueCleanupReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    "E_PRIVACY_CLEAN_UP_BROADCAST_ACTION" -> {
                        val userId: String? = intent.getStringExtra("E_PRIVACY_CLEAN_UP_USER_ID_KEY")

                        userId?.let {
                            // Both deletes run off the main thread in one coroutine, activity rows
                            // first and then report rows, keyed by the user id string from the
                            // extra; a missing extra skips the delete.
                            CoroutineScope(Dispatchers.Default).launch {
                                legoLifeDatabase.activityDao.delete(it)
                                legoLifeDatabase.reportDao.delete(it)
                            }
                        }
                    }
                }
            }
        }

        val intentFilter = IntentFilter().apply {
            addAction("E_PRIVACY_CLEAN_UP_BROADCAST_ACTION")
        }

        LocalBroadcastManager.getInstance(context).registerReceiver(queueCleanupReceiver, intentFilter)
    }

    override fun onEvent(event: UserEvent) {
        // Nothing is scheduled when the event has no user. The QA flag below picks FAST delays,
        // otherwise SLOW, for the notification and for every cleanup.
        event.user?.let { user ->

            // Define conditional timings
            val (notificationsDelay, cleanupDelay) =
                if (isFeatureEnabled(QaFeatureFlag.QAePrivacy)) {
                    Pair(NotificationDelays.FAST, ClearDelays.FAST)
                } else {
                    Pair(NotificationDelays.SLOW, ClearDelays.SLOW)
                }

            val userId = user.publicUserId.toString()
            val workManager = WorkManager.getInstance(context)
            // REPLACE means each user event cancels the pending notification and storage clear and
            // starts them again, so their delays count from the latest event.
            val workPolicy = ExistingWorkPolicy.REPLACE

            // Create work requests with enqueue them with the corresponding WorkManager instance
            workManager.apply {
                val notificationWorkRequest = OneTimeWorkRequestBuilder<NotificationWorker>()
                    .setInitialDelay(notificationsDelay.amount, notificationsDelay.unit)
                    .setInputData(
                        workDataOf(
                            "className" to LauncherActivity::class.java.name,
                            "smallIconId" to R.drawable.ic_legolife_monochrome_white,
                            "contentTitle" to R.string.eprivacy_notification_title,
                            "contentText" to R.string.eprivacy_notification_text
                        )
                    )
                    .build()

                // Work names are the worker class names, so at most one notification and one
                // storage clear are pending at a time.
                enqueueUniqueWork(
                    NotificationWorker::class.java.name,
                    workPolicy,
                    notificationWorkRequest
                )

                // ePrivacy inactive user clean up: Clear user storage
                val clearStorageWorkRequest = OneTimeWorkRequestBuilder<ClearStorageWorker>()
                    .setInitialDelay(cleanupDelay.amount, cleanupDelay.unit)
                    .build()

                enqueueUniqueWork(
                    ClearStorageWorker::class.java.name,
                    workPolicy,
                    clearStorageWorkRequest
                )

                // ePrivacy active user clean up: Cancel pending clean up for the user that just became active
                cancelUniqueWork(
                    UserCleanupWorker::class.java.name + userId
                )

                // ePrivacy inactive user clean up: Clear any other user data stored (SharedPreferences)
                val userIds = mutableSetOf<String>()
                // User ids are found by scanning every SharedPreferences file under the app data
                // directory and matching each key against the user id pattern. The first match in
                // a key is taken, and the set drops duplicates.
                val sharedPrefsDir = File(context.applicationInfo.dataDir, "shared_prefs")

                // Get user ids from shared preference files
                if (sharedPrefsDir.exists() && sharedPrefsDir.isDirectory) {
                    sharedPrefsDir.list()?.forEach { spFile ->
                        val sp = context.getSharedPreferences(spFile.removeSuffix(".xml"), Context.MODE_PRIVATE)
                        sp.all.keys.forEach { key ->
                            EprivacyPatterns.userIdPattern.matcher(key).let { matcher ->
                                if (matcher.find()) {
                                    userIds.add(matcher.group())
                                }
                            }
                        }
                    }
                }

                // Skip the current user, whose pending clean up was just cancelled.
                (userIds - userId).forEach {
                    // Each other user gets its own unique work name, the class name plus the id,
                    // which matches the name cancelled above for the current user. KEEP leaves an
                    // already pending cleanup untouched, so its delay is not restarted on each
                    // login.
                    OneTimeWorkRequestBuilder<UserCleanupWorker>()
                        .setInitialDelay(cleanupDelay.amount, cleanupDelay.unit)
                        .setInputData(
                            workDataOf("userId" to it)
                        )
                        .build()
                        .let { request ->
                            enqueueUniqueWork(
                                UserCleanupWorker::class.java.name + it,
                                ExistingWorkPolicy.KEEP,
                                request
                            )
                        }
                }
            }
        }
    }
}
