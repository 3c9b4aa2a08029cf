/*
 * Drives the profile's settings for an account whose settings offer logging in, from the own
 * profile through a warning dialog to the sign-in screen. ProfileJourney opens the profile and
 * finds fragments by type, and AppJourney waits until each asynchronous step has a view before the
 * test reads its binding. The companion starts AppJourney's server before the class's tests and
 * stops it after them.
 */
package app.profile.settings

import androidx.databinding.DataBindingUtil
import app.databinding.DialogActionsBinding
import app.databinding.PromoBannerBinding
import app.detail.TestViews.everyText
import app.dialog.LifeDialogFragment
import app.profile.ProfileJourney
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.sdk.legoid.AuthenticationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * The profile's settings, for the stand-in's user (an account without a verified e-mail, so the settings offer
 * registering and logging in): logging in warns first, then opens the sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ProfileSettingsTest {

    @Test
    fun loggingInFromTheSettingsWarnsThenOpensTheSignIn() {
        val profile = ProfileJourney.openOwnProfile()
        ProfileJourney.tabs(profile).settingsButton.performClick()
        // The settings fragment is added only after the click, so the test waits until it is found
        // with a view; the !! on the next line relies on this wait.
        AppJourney.waitUntil { ProfileJourney.find<ProfileSettingsFragment>(profile.supportFragmentManager)?.view != null }
        val settings = ProfileJourney.find<ProfileSettingsFragment>(profile.supportFragmentManager)!!
        val buttons = DataBindingUtil.getBinding<DialogActionsBinding>(settings.requireView())!!
        val login = profile.getString(R.string.all_loginButton)
        // The button's label is set asynchronously, so the test waits for the login text before
        // clicking and the click hits the login action.
        AppJourney.waitUntil { login in everyText(buttons.primaryButton) }
        buttons.primaryButton.performClick()
        // The click shows a LifeDialogFragment warning instead of the sign-in, so the test waits
        // for that dialog's view.
        AppJourney.waitUntil { ProfileJourney.find<LifeDialogFragment>(profile.supportFragmentManager)?.view != null }
        val warning = ProfileJourney.find<LifeDialogFragment>(profile.supportFragmentManager)!!
        // The warning's root carries a PromoBannerBinding, and its primary button is the one that
        // goes on to the sign-in.
        DataBindingUtil.getBinding<PromoBannerBinding>(warning.requireView())!!.primaryButton.performClick()
        // peekNextStartedActivity looks without taking the intent, so the assertion below can
        // still take it with nextStartedActivity.
        AppJourney.waitUntil { shadowOf(profile).peekNextStartedActivity() != null }
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(profile).nextStartedActivity.component?.className)
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
