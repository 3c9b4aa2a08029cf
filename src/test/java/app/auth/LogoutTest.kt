package app.auth

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.ui.interfaces.startscreen.StartScreenActivity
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

/** Logging out from the feed ends the session and goes back to the start screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LogoutTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun loggingOutEndsTheSessionAndReturnsToTheStartScreen() {
        val feed = AppJourney.signIn()
        // Screens open at most once in 500 ms (wall clock): the user taps log out some time after the feed opened.
        Thread.sleep(600)
        // What the settings screen's log-out button sends.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("intent_action_logout"))
        AppJourney.idle()

        val next = shadowOf(feed.get()).nextStartedActivity
        assertEquals(StartScreenActivity::class.java.name, next.component?.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertFalse(AuthStateHolder.Factory.getInstance(app).current.isAuthorized)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
