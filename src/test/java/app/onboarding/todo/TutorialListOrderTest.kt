/*
 * Stores the add-friend tutorial as done in the app-state repository while the feed is signed in,
 * then opens the own profile, its settings and the tutorials entry. The TutorialListActivity is
 * built from the intent the profile started. The test waits until the adapter's list holds
 * tutorial items. It expects five tutorials, with add-friend last and ticked as completed, and
 * none of the others completed.
 */
package app.onboarding.todo

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.AppComponent
import app.databinding.OnboardingErrorBinding
import app.databinding.SettingsBinding2
import app.profile.ProfileJourney
import app.profile.settings.SettingsFragment
import app.state.AppStateItem
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialAdapter
import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialListActivity
import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialListItem
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

/** The tutorials list puts the tutorials not yet done first; one that the server counts as done goes last, ticked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TutorialListOrderTest {

    @Test
    fun aCompletedTutorialIsTickedAndListedLast() {
        val profile = ProfileJourney.openOwnProfile {
            // The add-friend tutorial is stored as done through the app's own app-state repository.
            val app = RuntimeEnvironment.getApplication() as LEGOLifeApplication
            // runBlocking makes the save finish inside the openOwnProfile callback, so it is done
            // before the profile, and therefore the tutorial list, is opened.
            runBlocking {
                (app.generatedComponent() as AppComponent).appStateRepositoryProvider.get()
                    .saveOnboardingProgressList(listOf(AppStateItem.Onboarding(TodoListItem.ADD_FRIEND.code, 1_700_000_000L, null)))
            }
        }
        ProfileJourney.tabs(profile).settingsButton.performClick()
        AppJourney.waitUntil { ProfileJourney.find<SettingsFragment>(profile.supportFragmentManager)?.view != null }
        val settings = ProfileJourney.find<SettingsFragment>(profile.supportFragmentManager)!!
        // In this test, eighthEntry is the settings binding's row that starts the tutorial list.
        // TutorialListTest reaches the same screen by matching the row's title instead.
        DataBindingUtil.getBinding<SettingsBinding2>(settings.requireView())!!.eighthEntry.performClick()
        AppJourney.idle()
        val list = Robolectric.buildActivity(TutorialListActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        val recycler = DataBindingUtil.getBinding<OnboardingErrorBinding>(list.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.list
        val adapter = recycler.adapter as TutorialAdapter
        // The adapter's currentList fills asynchronously, and this wait keeps the list from being
        // read before its tutorial items are in.
        AppJourney.waitUntil { adapter.currentList.any { it is TutorialListItem.TutorialItem } }
        val tutorials = adapter.currentList.filterIsInstance<TutorialListItem.TutorialItem>()
        assertEquals(5, tutorials.size)
        assertEquals(TodoListItem.ADD_FRIEND, tutorials.last().itemId)
        assertTrue(tutorials.last().isCompleted)
        // Together with the two checks above, this pins the order: the one completed item is the
        // last, and every other tutorial is not completed.
        assertTrue(tutorials.dropLast(1).none { it.isCompleted })
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
