/*
 * Opens the own profile's sets tab with no set registered and waits for the no-sets title anywhere
 * in the window. It then clicks the button of the empty-state binding inside the sets fragment,
 * and that click must start CodeScanActivity. The started activity is read from the Robolectric
 * shadow of the profile activity. The emptyState helper searches the view tree depth first for an
 * EmptyWithTitleBinding.
 */
package app.profile.sets

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.EmptyWithTitleBinding
import app.detail.TestViews.everyText
import app.profile.ProfileJourney
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.scan.CodeScanActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The profile's sets tab without sets offers the code scanner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ProfileSetsEmptyTest {

    @Test
    fun withoutSetsTheTabOffersTheScanner() {
        val profile = ProfileJourney.openOwnProfile()
        ProfileJourney.tabs(profile).setsTab.performClick()
        val noSets = profile.getString(R.string.profileScreen_sets_noContent_title)
        AppJourney.waitUntil { noSets in everyText(profile.window.decorView) }
        // !! on the fragment and on the binding fails the test if the empty state isn't bound
        // inside the sets fragment.
        emptyState(ProfileJourney.find<ProfileSetsFragment>(profile.supportFragmentManager)!!.requireView())!!
            .button.performClick()
        AppJourney.idle()
        // If nothing was started, nextStartedActivity is null and reading component throws instead
        // of failing the assertion.
        assertEquals(CodeScanActivity::class.java.name, shadowOf(profile).nextStartedActivity.component?.className)
    }

    /**
     * Checks the view's own binding first, then each child in order, and returns the first match;
     * a view that is no ViewGroup ends its branch with null.
     */
    private fun emptyState(view: View): EmptyWithTitleBinding? =
        DataBindingUtil.getBinding<ViewDataBinding>(view) as? EmptyWithTitleBinding
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { emptyState(group.getChildAt(it)) } }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
