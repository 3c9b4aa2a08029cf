/*
 * Opens the tutorial list over a paused and stopped feed, taps the card at adapter position 1 and
 * takes the intent started for a result. The test builds OldTutorialDetailActivity from that
 * intent, scrolls its step list to the end and clicks the first button row shown there, then
 * checks that the detail finishes with RESULT_OK. Robolectric does not pass results between the
 * built activities, so the test hands that result to the list with receiveResult and expects the
 * list to finish too. TutorialFeedbackTest reuses openFirstTutorial.
 */
package app.tutorial

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ButtonBindingBase
import app.databinding.OnboardingErrorBinding
import app.databinding.RecyclerBinding3
import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialViewHolder
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialListActivity
import com.alnolin.common.legolife.ui.interfaces.onboarding.tutorialdetail.OldTutorialDetailActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity

/** The tutorial list (opened from the profile settings) opens a tutorial's detail; its action button closes both. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TutorialDetailTest {

    @Test
    fun openingATutorialShowsItsStepsAndItsActionClosesTheTutorials() {
        val (list, toDetail) = openFirstTutorial()
        assertEquals(OldTutorialDetailActivity::class.java.name, toDetail.intent.component?.className)

        val detail = Robolectric.buildActivity(OldTutorialDetailActivity::class.java, toDetail.intent).setup().get()
        // The detail's fragment is found by the simple name of TutorialDetailFragment used as its
        // tag; the !! fails if setup() has not added it.
        val fragmentView = detail.supportFragmentManager.findFragmentByTag(TutorialDetailFragment::class.java.simpleName)!!.requireView()
        val steps = DataBindingUtil.getBinding<RecyclerBinding3>(fragmentView)!!.recycler
        // The test needs more than one item before scrolling to the last; with 5 items, for
        // example, it scrolls to position 4.
        AppJourney.waitUntil { (steps.adapter?.itemCount ?: 0) > 1 }
        // Scrolling lays out the final rows; buttons() reads only the laid-out children, so a
        // button row below the screen would not be seen.
        steps.scrollToPosition(steps.adapter!!.itemCount - 1)
        AppJourney.waitUntil { buttons(steps).isNotEmpty() }
        buttons(steps).first().button.performClick()
        AppJourney.idle()

        assertTrue(detail.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        // receiveResult passes the detail's RESULT_OK to the list as the answer to the request
        // made with this intent, after which the list is expected to finish.
        shadowOf(list.get()).receiveResult(toDetail.intent, Activity.RESULT_OK, null)
        assertTrue(list.get().isFinishing)
    }

    /**
     * Maps each laid-out child to its data binding and keeps only those that are
     * ButtonBindingBase; a child with no binding gives null, and mapNotNull drops it.
     */
    private fun buttons(list: RecyclerView): List<ButtonBindingBase> =
        (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? ButtonBindingBase }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()

        /** The tutorial list over the signed-in feed, and what a tap on its first tutorial's card starts. */
        fun openFirstTutorial(): Pair<ActivityController<TutorialListActivity>, ShadowActivity.IntentForResult> {
            val feed = AppJourney.signIn().pause().stop().get()
            val list = Robolectric.buildActivity(TutorialListActivity::class.java, Intent(feed, TutorialListActivity::class.java)).setup()
            // The first child of the activity's content view is the layout root carrying
            // OnboardingErrorBinding, whose list holds the tutorials.
            val content = list.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            val tutorials = DataBindingUtil.getBinding<OnboardingErrorBinding>(content)!!.list
            // Waits until adapter position 1 is bound to a TutorialViewHolder; until that row is
            // laid out the lookup gives null.
            AppJourney.waitUntil { tutorials.findViewHolderForAdapterPosition(1) is TutorialViewHolder }
            (tutorials.findViewHolderForAdapterPosition(1) as TutorialViewHolder).binding.cardView.performClick()
            AppJourney.idle()
            // nextStartedActivityForResult gives the intent together with its request code, which
            // receiveResult later needs to route the result back.
            return list to shadowOf(list.get()).nextStartedActivityForResult
        }
    }
}
