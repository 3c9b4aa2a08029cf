/*
 * Builds the flags screen and later the tutorial list with Robolectric, using the signed-in feed
 * activity, already stopped, only as the Context their intents are built from. The flag's row is
 * found by scrolling the list one position at a time and reading its bound texts, then a click
 * switches it on. The effect is read from the intent the tutorial list starts when a card is
 * tapped.
 */
package com.alnolin.brickkeeper.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding.FeatureFlagsBinding
import app.binding.FlagItemBinding
import app.databinding.OnboardingErrorBinding
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialListActivity
import com.alnolin.common.legolife.ui.interfaces.onboarding.TutorialViewHolder
import com.alnolin.common.legolife.ui.interfaces.onboarding.tutorialdetail.TutorialDetailActivity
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

/** The feature flags screen lists the bundled flags; switching "Compose in tutorials" on changes the tutorial screen the app opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FeatureFlagsTest {

    @Test
    fun switchingAFlagOnChangesWhatTheAppOpens() {
        val feed = AppJourney.signIn().pause().stop().get()
        val flags = Robolectric.buildActivity(FeatureFlagsActivity::class.java, Intent(feed, FeatureFlagsActivity::class.java)).setup().get()
        // The screen's root view is the first child of the content frame; getBinding returns its
        // data binding, and the !! fails the test if that view is not bound as
        // FeatureFlagsBinding.
        val list = DataBindingUtil.getBinding<FeatureFlagsBinding>(
            flags.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        )!!.flagsList
        AppJourney.waitUntil { list.childCount > 0 }
        // A row bound before its flag arrives has no colour to look up.
        FlagItemBinding.inflate(LayoutInflater.from(flags), list, false).executePendingBindings()
        // firstNotNullOf tries each adapter position in turn: scrolling and idling make the
        // RecyclerView lay that row out so its holder exists, and takeIf keeps the row only if one
        // of its four texts is the flag's name; if no row matches, it throws
        // NoSuchElementException.
        val compose = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            AppJourney.idle()
            val row = DataBindingUtil.getBinding<FlagItemBinding>(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
            row.takeIf { texts(it).contains("Compose in tutorials") }
        }
        // The flag must start off, so that the click switches it on rather than off.
        assertFalse(compose.flagSwitch.isChecked)
        compose.flagSwitch.performClick()
        assertTrue(compose.flagSwitch.isChecked)

        val tutorials = Robolectric.buildActivity(TutorialListActivity::class.java, Intent(feed, TutorialListActivity::class.java)).setup().get()
        val tutorialList = DataBindingUtil.getBinding<OnboardingErrorBinding>(
            tutorials.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        )!!.list
        // The card at position 1 is tapped, so the wait holds until the adapter has bound a
        // TutorialViewHolder there; the cast fails on any other holder or on none.
        AppJourney.waitUntil { tutorialList.findViewHolderForAdapterPosition(1) is TutorialViewHolder }
        (tutorialList.findViewHolderForAdapterPosition(1) as TutorialViewHolder).binding.cardView.performClick()
        AppJourney.idle()
        // nextStartedActivity takes the intent the tutorial list started on the click, and its
        // component names the screen that the flag selects.
        assertEquals(TutorialDetailActivity::class.java.name, shadowOf(tutorials).nextStartedActivity.component?.className)
    }

    private fun texts(row: FlagItemBinding) =
        listOf(row.primaryText, row.secondaryText, row.titleText, row.subtitleText).map { (it as TextView).text.toString() }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
