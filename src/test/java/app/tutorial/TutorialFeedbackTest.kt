package app.tutorial

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBinding3
import app.onboarding.todo.TodoListViewHolder
import androidx.databinding.DataBindingUtil
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.ui.interfaces.onboarding.tutorialdetail.OldTutorialDetailActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** Rating a tutorial on its detail (thumbs up) hides the rating prompt, there and when the tutorial is opened again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TutorialFeedbackTest {

    @Test
    fun ratingATutorialHidesThePromptThereAndWhenItIsOpenedAgain() {
        val toDetail = TutorialDetailTest.openFirstTutorial().second.intent

        val steps = open(toDetail)
        AppJourney.waitUntil { holders(steps).any { it is TodoListViewHolder } }
        // The count while the prompt is shown; with 6 items here, for example, 5 are expected
        // after rating, both on this screen and when it is opened again.
        val withPrompt = steps.adapter!!.itemCount
        (holders(steps).first { it is TodoListViewHolder } as TodoListViewHolder).binding.rightImage.performClick()
        AppJourney.idle()
        assertEquals(withPrompt - 1, steps.adapter!!.itemCount)
        // holders scrolls again before reading, so a prompt row at the end would be laid out and
        // found.
        assertTrue(holders(steps).none { it is TodoListViewHolder })

        val again = open(toDetail)
        AppJourney.waitUntil { (again.adapter?.itemCount ?: 0) > 1 }
        // Ten rounds of idling with 20 ms sleeps give loads that finish late time to arrive, so a
        // prompt added late would show in the count below.
        repeat(10) { AppJourney.idle(); Thread.sleep(20) }
        assertEquals(withPrompt - 1, again.adapter!!.itemCount)
    }

    /**
     * Each call builds a new activity from the same intent, so the second screen does not share
     * the first one's views.
     */
    private fun open(intent: Intent): RecyclerView {
        val detail = Robolectric.buildActivity(OldTutorialDetailActivity::class.java, intent).setup().get()
        val fragmentView = detail.supportFragmentManager.findFragmentByTag(TutorialDetailFragment::class.java.simpleName)!!.requireView()
        return DataBindingUtil.getBinding<RecyclerBinding3>(fragmentView)!!.recycler
    }

    /** The list's rows, scrolled through to the end. */
    private fun holders(list: RecyclerView): List<RecyclerView.ViewHolder> {
        // Scrolls to the last item and idles so the end rows are laid out before the children are
        // read.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppJourney.idle()
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
