package com.alnolin.unity

import android.app.Activity
import android.app.job.JobInfo
import android.app.job.JobWorkItem
import android.content.Intent
import app.avatar.AvatarService
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.unity.service.UnityService
import com.unity3d.player.UnityPlayer
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler

/**
 * The avatar builder: the app opens the Unity player for the signed-in user; the player (a stand-in, played by the
 * test) says it is ready, asks the app for REST calls, which the app's service makes against the server and hands
 * back to the player (a refused one as failed), and then exits with its result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class, shadows = [AvatarBuilderTest.JobQueue::class])
@ConscryptMode(ConscryptMode.Mode.OFF)
class AvatarBuilderTest {

    @Test
    fun theBuilderGetsItsStartDataAndItsRestAnswersFromTheApp() {
        val feed = AppJourney.signIn().pause().stop().get()
        val user = feed.userRepository.currentUser.value!!
        val avatar = AvatarService(feed.appConfiguration).avatarUrl(null, user.uuid)!!
        val intent = UnityPlayerActivity.getStartIntentForAvatarBuilder(feed, user, true, feed.appConfiguration.getMarket(), avatar)
        val builder = Robolectric.buildActivity(UnityPlayerActivity::class.java, intent).setup()

        UnityBridge.OnUnityEngineReady()
        val init = UnityPlayer.messages.last()
        assertEquals("InitAvatarBuilder", init[1])
        assertTrue(init[2], init[2].startsWith("WEB|LIVE|${feed.appConfiguration.getMarket()}|0|"))
        assertTrue(init[2], init[2].endsWith("|true|Azure|${user.uuid}|$avatar"))

        UnityBridge.OnSendRESTRequest("req-1", "${AppJourney.server.baseUrl()}/users/${user.uuid}", "GET", null)
        // The system's job scheduler runs the queued work on its own thread.
        val work = JobQueue.work.removeAt(0)
        val service = Robolectric.buildService(UnityService::class.java).create().get()
        val handle = UnityService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        thread { handle.invoke(service, work.intent) }.join()
        AppJourney.idle()
        val answers = UnityPlayer.messages.filter { it[1] == "FinishRESTRequest" }
        assertEquals(answers.joinToString { it[2] }, 1, answers.size)
        val answer = answers.single()
        assertTrue(answer[2], answer[2].startsWith("req-1|COMPLETE|{\"user\":{\"publicUserId\":\"${user.uuid}\""))

        // An answer the server refuses reaches the player as failed, with the server's body.
        UnityBridge.OnSendRESTRequest("req-2", "${AppJourney.server.baseUrl()}/users/${java.util.UUID(0, 1)}", "GET", null)
        val refused = Robolectric.buildService(UnityService::class.java).create().get()
        thread { handle.invoke(refused, JobQueue.work.removeAt(0).intent) }.join()
        AppJourney.idle()
        val failed = UnityPlayer.messages.last()
        assertEquals("FinishRESTRequest", failed[1])
        assertTrue(failed[2], failed[2].startsWith("req-2|FAILED|") && failed[2].contains("no such user"))

        UnityBridge.OnABExit()
        assertEquals(Activity.RESULT_OK, shadowOf(builder.get()).resultCode)
    }

    /** The job scheduler, keeping the work that the app enqueues (Robolectric's drops it). */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    class JobQueue : ShadowJobScheduler.ShadowJobSchedulerImpl() {
        @Implementation
        override fun enqueue(job: JobInfo, item: JobWorkItem): Int {
            work.add(item)
            return super.enqueue(job, item)
        }

        companion object {
            val work = mutableListOf<JobWorkItem>()
        }
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
