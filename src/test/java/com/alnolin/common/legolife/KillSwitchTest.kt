/*
 * Turns the kill switch on by editing the stub server's configuration text and handing it to
 * LegoConfigManager as a downloaded configuration. It then follows the intents the application
 * starts. Each nextStartedActivity call consumes one intent, so the last check sees the restart
 * caused by the tutorial screen and not the first opening of the warning.
 */
package com.alnolin.common.legolife

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.config2.LegoConfigManager
import app.databinding.ActionButtonBinding4
import com.alnolin.common.legolife.ui.interfaces.forceupdate.ForceUpdateActivity
import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialListActivity
import com.alnolin.sdk.core.config.ConfigManager
import com.alnolin.sdk.core.util.LEGOConfigFileSource
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * The kill switch: once the configuration turns it on, the update screen shows the configuration's text without an
 * update button, back does not leave it, and any other screen the app opens closes itself and opens it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class KillSwitchTest {

    @Test
    fun theKillSwitchKeepsEveryScreenOnTheWarning() {
        val feed = AppJourney.signIn().pause().stop().get()
        val app = RuntimeEnvironment.getApplication()
        // String.replace leaves the text unchanged if the exact key-and-value spelling differs;
        // the switch would then stay off and the first assertion below would fail.
        val config = AppJourney.server.configJson().replace("\"killswitch\": \"0\"", "\"killswitch\": \"1\"")
        LegoConfigManager.instance.applyConfig(ConfigManager(app, config), LEGOConfigFileSource.Downloaded)
        // Idling the main looper runs the work that applying the configuration posted, so the
        // warning's start is recorded before it is read.
        AppJourney.idle()

        val toWarning = shadowOf(app).nextStartedActivity
        assertEquals(ForceUpdateActivity::class.java.name, toWarning.component?.className)
        val warning = Robolectric.buildActivity(ForceUpdateActivity::class.java, toWarning).setup().get()
        val binding = DataBindingUtil.getBinding<ActionButtonBinding4>(
            warning.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        )!!
        assertEquals("Please update the app.", binding.descriptionView.text.toString())
        assertEquals(View.GONE, binding.actionButton.visibility)
        // Back goes through the dispatcher as a system back press would, and the screen must stay
        // unfinished afterwards.
        warning.onBackPressedDispatcher.onBackPressed()
        assertFalse(warning.isFinishing)

        // Only create() runs: the screen is expected to finish itself and start the warning again
        // from onCreate alone.
        val other = Robolectric.buildActivity(TutorialListActivity::class.java, Intent(feed, TutorialListActivity::class.java)).create().get()
        assertTrue(other.isFinishing)
        assertEquals(ForceUpdateActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
