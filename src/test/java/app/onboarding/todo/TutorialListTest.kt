package app.onboarding.todo

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OnboardingErrorBinding
import app.detail.TestViews
import app.detail.TestViews.everyText
import app.profile.ProfileJourney
import app.profile.settings.SettingsFragment
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.settings.SettingsEntryView
import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialListActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The tutorials to-do list, opened from the profile's settings: it lists the tutorials and takes a thumbs-up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TutorialListTest {

    @Test
    fun theListShowsTheTutorialsAndAThumbsUpSendsPositiveFeedback() {
        val profile = ProfileJourney.openOwnProfile()
        ProfileJourney.tabs(profile).settingsButton.performClick()
        AppJourney.waitUntil { ProfileJourney.find<SettingsFragment>(profile.supportFragmentManager)?.view != null }
        val settings = ProfileJourney.find<SettingsFragment>(profile.supportFragmentManager)!!
        // the row a user reads as the tutorials
        TestViews.all(settings.requireView()).filterIsInstance<SettingsEntryView>()
            .single { it.state.statusMessage.get() == settings.getString(R.string.tutorial_list_screen_title) }.performClick()
        AppJourney.idle()
        val toList = shadowOf(profile).nextStartedActivity
        assertEquals(TutorialListActivity::class.java.name, toList.component?.className)

        val list = Robolectric.buildActivity(TutorialListActivity::class.java, toList).setup().get()
        val recycler = DataBindingUtil.getBinding<OnboardingErrorBinding>(list.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.list
        AppJourney.waitUntil {
            everyText(list.window.decorView)
                .containsAll(listOf(list.getString(com.alnolin.common.legolife.R.string.tutorials_list_add_friend)))
        }
        // Scrolling is needed because feedbackRow only looks at attached children, and idle() then
        // lets the layout bind that row before it is searched.
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)   // the feedback row stands below the tutorials
        AppJourney.idle()
        feedbackRow(recycler).binding.rightImage.performClick()
        AppJourney.waitUntil { AppJourney.server.sentTo("feedback").isNotEmpty() }
        assertEquals("tutorialList", AppJourney.server.sentTo("feedback")[0].asJsonObject["metricName"].asString)
        AppJourney.waitUntil { (0 until recycler.childCount).none { recycler.getChildViewHolder(recycler.getChildAt(it)) is TodoListViewHolder } }
    }

    private fun feedbackRow(recycler: RecyclerView): TodoListViewHolder =
        (0 until recycler.childCount).map { recycler.getChildViewHolder(recycler.getChildAt(it)) }
            .filterIsInstance<TodoListViewHolder>().single()

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
