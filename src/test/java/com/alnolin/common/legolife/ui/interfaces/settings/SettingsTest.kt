/*
 * Reaches the settings from the user's own profile, clicks the seventh entry, and checks that its
 * new state is still there when the settings are opened again. The profile is started by sending a
 * myprofile deep link to the running feed. The feed is then paused and stopped, and the profile
 * activity is built from the recorded intent. The settings button is in the OwnProfileFragment's
 * binding. Fragments are searched through every nested child fragment manager, so one hosted below
 * the top level is still found.
 */
package com.alnolin.common.legolife.ui.interfaces.settings

import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.ProfileTabsBinding
import app.databinding.SettingsBinding2
import app.profile.OwnProfileFragment
import app.profile.settings.SettingsFragment
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.feed.ContentFeedActivity
import com.alnolin.common.legolife.feature.profile.ProfileActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The settings, opened from the user's own profile: switching the sounds off is kept for the next visit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SettingsTest {

    @Test
    fun switchingTheSoundsOffIsKept() {
        val feed = AppJourney.signIn()
        Thread.sleep(600)   // the app starts one screen per half second
        feed.newIntent(ContentFeedActivity.IntentFactory.createDeepLinkIntent(feed.get(), Uri.parse("legolife://myprofile"), false))
        AppJourney.idle()
        // The deep link makes the feed start the profile, read here from the feed's started
        // activities.
        val toProfile = shadowOf(feed.get()).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, toProfile.component?.className)
        feed.pause().stop()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, toProfile).setup().get()
        // The profile's fragments appear after it loads, so the test polls until the own profile
        // fragment has a view.
        AppJourney.waitUntil { find<OwnProfileFragment>(profile.supportFragmentManager)?.view != null }
        val own = find<OwnProfileFragment>(profile.supportFragmentManager)!!
        DataBindingUtil.getBinding<ProfileTabsBinding>(own.requireView())!!.settingsButton.performClick()
        AppJourney.waitUntil { find<SettingsFragment>(profile.supportFragmentManager)?.view != null }

        val settings = DataBindingUtil.getBinding<SettingsBinding2>(find<SettingsFragment>(profile.supportFragmentManager)!!.requireView())!!
        // The entry's state.isProcessing starts true and must be false right after the click, with
        // no wait in between.
        assertTrue(settings.seventhEntry.state.isProcessing.get())
        settings.seventhEntry.performClick()
        assertFalse(settings.seventhEntry.state.isProcessing.get())

        // Opened again, the settings show the sounds off.
        profile.supportFragmentManager.popBackStackImmediate()
        // Reuses the fragment found earlier, which relies on it still being in place after the
        // settings are popped off the back stack.
        DataBindingUtil.getBinding<ProfileTabsBinding>(own.requireView())!!.settingsButton.performClick()
        AppJourney.waitUntil { find<SettingsFragment>(profile.supportFragmentManager)?.view != null }
        // A fresh lookup gets the settings fragment created by this second click, so the assertion
        // reads the kept state and not the earlier view's.
        val again = DataBindingUtil.getBinding<SettingsBinding2>(find<SettingsFragment>(profile.supportFragmentManager)!!.requireView())!!
        assertFalse(again.seventhEntry.state.isProcessing.get())
    }

    /**
     * Returns the first fragment of type T in depth-first order, or null while none exists, so it
     * can be polled.
     */
    private inline fun <reified T : Fragment> find(fm: FragmentManager): T? = all(fm).filterIsInstance<T>().firstOrNull()

    /**
     * Lists each fragment, followed by every fragment below it through its child manager; the
     * recursion ends at fragments that have no children.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
