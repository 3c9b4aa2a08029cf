/*
 * Checks, under Robolectric and against the test server that the class starts once and stops after
 * its last test, that signing in leaves exactly one enqueued unique work named after
 * ClearStorageWorker. It also checks that running that work clears the application's user data, as
 * the ActivityManager shadow reports. The test does not wait out the delay. It hands the request's
 * id and generation straight to WorkManager's processor, then polls until the work reports
 * SUCCEEDED.
 */
package com.alnolin.eprivacy

import android.app.ActivityManager
import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * ePrivacy: signing in schedules the clearing of the app's storage a year ahead; when the user stays away that long
 * the worker clears the app's data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ClearStorageWorkerTest {

    @Test
    fun aYearWithoutTheUserClearsTheAppsStorage() {
        // pause().stop() sends the signed-in screen to the background, so the checks below see
        // what is left once the user has left the app.
        AppJourney.signIn().pause().stop()
        val app = RuntimeEnvironment.getApplication()
        val activityManager = shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        // A lambda, so each call asks WorkManager afresh; single() fails the test unless the
        // unique name holds exactly one request.
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork(ClearStorageWorker::class.java.name).get().single() }
        assertEquals(WorkInfo.State.ENQUEUED, work().state)
        assertFalse(activityManager.isApplicationUserDataCleared)

        // The year passes: WorkManager's processor starts the request as its scheduler would once the delay is over.
        val request = work()
        val workManager = WorkManagerImpl.getInstance(app)
        // The processor is called from WorkManager's own task thread, the thread its scheduler
        // uses.
        workManager.workTaskExecutor.executeOnTaskThread {
            // The token pairs the request's id with its generation, so it names the request's
            // current run.
            workManager.processor.startWork(StartStopToken(WorkGenerationalId(request.id.toString(), request.generation)))
        }
        AppJourney.waitUntil { work().state == WorkInfo.State.SUCCEEDED }
        assertTrue(activityManager.isApplicationUserDataCleared)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
