/*
 * Checks that signing in enqueues exactly one unique NotificationWorker request. Running it by
 * hand through WorkManager's processor must post a notification with the ePrivacy title whose tap
 * opens LauncherActivity. The run follows the same steps as the storage-clearing test: read the
 * request, start it on the task thread, and poll for SUCCEEDED. Only after that is the
 * notification shadow inspected.
 */
package com.alnolin.eprivacy

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.LauncherActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** ePrivacy: signing in schedules a reminder; when its time comes the user is told, and the reminder opens the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class EprivacyReminderTest {

    @Test
    fun theReminderIsPostedAndOpensTheApp() {
        AppJourney.signIn().pause().stop()
        val app = RuntimeEnvironment.getApplication()
        // Granted before the worker runs, so the notification can be posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Queried afresh on each call; single() fails unless the unique name holds exactly one
        // request.
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork(NotificationWorker::class.java.name).get().single() }
        assertEquals(WorkInfo.State.ENQUEUED, work().state)

        // The delay passes: WorkManager's processor starts the request as its scheduler would.
        val request = work()
        val workManager = WorkManagerImpl.getInstance(app)
        workManager.workTaskExecutor.executeOnTaskThread {
            workManager.processor.startWork(StartStopToken(WorkGenerationalId(request.id.toString(), request.generation)))
        }
        // The notification is looked for only after the work has succeeded, so it has been posted
        // by then.
        AppJourney.waitUntil { work().state == WorkInfo.State.SUCCEEDED }

        val title = app.getString(R.string.eprivacy_notification_title)
        // Other notifications may be present: the predicate picks the one titled with the
        // reminder's string, and single() fails on none or several.
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
            .single { it.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString() == title }
        // The content intent's saved Intent names the activity that a tap opens.
        assertEquals(LauncherActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component?.className)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
