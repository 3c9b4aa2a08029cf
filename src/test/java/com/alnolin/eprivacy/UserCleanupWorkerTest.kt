/*
 * Checks that data marked for an earlier user of the device is cleared by that user's cleanup
 * work, while the signed-in user's marks stay. The to-do preferences serve as the data on both
 * sides. A mark for the earlier user is written before sign-in and one for the test user after it.
 * Then the earlier user's unique work is run through WorkManager's processor. Cleanup work is
 * named per user, so the test can check that only the earlier user has a request.
 */
package com.alnolin.eprivacy

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import app.onboarding.todo.TodoListItem
import app.onboarding.todo.TodoListPreferences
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * ePrivacy: what an earlier user of the device left behind is cleared once that user has stayed away long enough;
 * the signed-in user's own data stays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class UserCleanupWorkerTest {

    @Test
    fun anEarlierUsersDataIsClearedAndTheCurrentUsersKept() {
        val app = RuntimeEnvironment.getApplication()
        // Shares the preferences with the app, so the marks made here are the ones the worker
        // sees.
        val todo = TodoListPreferences(app)
        // An earlier user of the device had liked something.
        todo.markItemCompleted(TodoListItem.LIKE_SOMETHING, EARLIER_USER)
        // Commits synchronously, so the earlier user's mark is settled before the sign-in step
        // runs.
        todo.preferences.edit().commit()
        AppJourney.signIn().pause().stop()
        // Marked after sign-in under the signed-in user's id; it must survive the cleanup.
        todo.markItemCompleted(TodoListItem.JOIN_A_GROUP, TEST_USER)

        // The work name is the worker's class name followed by the user's id, giving one unique
        // work per user.
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork(UserCleanupWorker::class.java.name + EARLIER_USER).get().single() }
        assertEquals(WorkInfo.State.ENQUEUED, work().state)
        // Nothing is scheduled for the signed-in user, so their data is never a target.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork(UserCleanupWorker::class.java.name + TEST_USER).get().isEmpty())

        // The delay passes: WorkManager's processor starts the request as its scheduler would.
        val request = work()
        val workManager = WorkManagerImpl.getInstance(app)
        workManager.workTaskExecutor.executeOnTaskThread {
            workManager.processor.startWork(StartStopToken(WorkGenerationalId(request.id.toString(), request.generation)))
        }
        AppJourney.waitUntil { work().state == WorkInfo.State.SUCCEEDED }
        // The earlier user's mark is gone and the current user's remains; both are read through
        // the same preferences object.
        assertFalse(todo.isItemCompleted(TodoListItem.LIKE_SOMETHING, EARLIER_USER))
        assertTrue(todo.isItemCompleted(TodoListItem.JOIN_A_GROUP, TEST_USER))
    }

    companion object {
        /**
         * The two ids must differ, since each names its own unique work and its own to-do marks.
         */
        const val EARLIER_USER = "77777777-7777-4777-8777-777777777770"
        const val TEST_USER = "11111111-1111-4111-8111-111111111111"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
