package com.alnolin.common.legolife

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.config2.LegoConfigManager
import app.databinding.ActionButtonBinding4
import com.alnolin.common.legolife.ui.interfaces.LauncherActivity
import com.alnolin.common.legolife.ui.interfaces.forceupdate.ForceUpdateActivity
import com.alnolin.sdk.core.config.ConfigManager
import com.alnolin.sdk.core.util.LEGOConfigFileSource
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * Force update: a downloaded configuration whose minimum version is above the installed one opens the update screen
 * over the feed; its button sends the user to the store, and the next start of the app shows it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ForceUpdateTest {

    @Test
    fun aConfigurationAskingForANewerVersionOpensTheUpdateScreen() {
        AppJourney.signIn().pause().stop()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2025.10.0"
        val config = AppJourney.server.configJson().replace("\"minimumversion\": \"\"", "\"minimumversion\": \"2026.1.0\"")
        LegoConfigManager.instance.applyConfig(ConfigManager(app, config), LEGOConfigFileSource.Downloaded)
        AppJourney.idle()

        val toUpdate = shadowOf(app).nextStartedActivity
        assertEquals(ForceUpdateActivity::class.java.name, toUpdate.component?.className)
        val update = Robolectric.buildActivity(ForceUpdateActivity::class.java, toUpdate).setup().get()
        val binding = DataBindingUtil.getBinding<ActionButtonBinding4>(
            update.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        )!!
        assertEquals(app.getString(R.string.forceUpdateScreen_title), binding.titleView.text.toString())
        assertEquals(View.VISIBLE, binding.actionButton.visibility)

        binding.actionButton.performClick()
        val toStore = shadowOf(update).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, toStore.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.alnolin.common.legolife", toStore.data.toString())

        // The next start of the app goes to the update screen too.
        Thread.sleep(600) // the app opens one screen at most every half second
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertEquals(ForceUpdateActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component?.className)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
