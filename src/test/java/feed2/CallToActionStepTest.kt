/*
 * Serves a feed led by a call-to-action card with an intermediate step, then taps the card.
 * Robolectric only records the step activity started for a result, so the test builds that
 * activity from the recorded intent. It reads the step's bound views, clicks its button, and hands
 * its result back to the feed. Both helpers come from CallToActionTest's companion, so the JSON
 * here supplies only the card's target and intermediateStep fields.
 */
package feed2

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.CtaBindingBase
import app.detail.TestViews
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.calltoaction.CtaIntermediateActivity
import feed2.CallToActionTest.Companion.serveFeedWithCard
import feed2.CallToActionTest.Companion.tapCard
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
import poll.detail.PollDetailFragment

@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CallToActionStepTest {

    /** A card with an image-with-text step shows that step first; its button then opens the card's target. */
    @Test fun theIntermediateStepLeadsOnToTheTarget() {
        // The string is spliced into the card object as bare members, so it is two JSON fields
        // without enclosing braces; the target is the poll the poll tests use.
        serveFeedWithCard(
            """"target": {"type": "itemDetails", "data": {"contentType": "poll", "itemId": "99999999-9999-4999-8999-999999999992"}},
               "intermediateStep": {"type": "imageWithText", "data": {"title": "Your vote counts", "description": "Pick the planet we build next",
                   "mobileImage": "media/cta-advent.png", "tabletImage": "media/cta-advent.png",
                   "backgroundColor": "#FFFFFF", "buttonColor": "#3D5A99", "buttonText": "Vote now"}}"""
        )
        val feed = AppJourney.signIn().get()
        tapCard(feed)
        // peek leaves the recorded start in place; nextStartedActivityForResult on the next line
        // then takes it.
        AppJourney.waitUntil { shadowOf(feed).peekNextStartedActivityForResult() != null }
        val toStep = shadowOf(feed).nextStartedActivityForResult
        assertEquals(CtaIntermediateActivity::class.java.name, toStep.intent.component?.className)

        val step = Robolectric.buildActivity(CtaIntermediateActivity::class.java, toStep.intent).setup().get()
        // The step's layout is the first child of the content view, and its binding is looked up
        // from that view; a null binding fails at the !!.
        val binding = DataBindingUtil.getBinding<CtaBindingBase>((step.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))!!
        assertEquals("Your vote counts", binding.ctaTitle.text.toString())
        assertEquals("Pick the planet we build next", binding.ctaDescription.text.toString())
        binding.ctaButton.performClick()
        // The click must finish the step, as only a finishing step has a result code and intent to
        // pass on.
        assertTrue(step.isFinishing)
        // The step was built apart from the feed, so its result reaches the feed only through
        // receiveResult, paired with the recorded intent.
        shadowOf(feed).receiveResult(toStep.intent, shadowOf(step).resultCode, shadowOf(step).resultIntent)
        // The poll's detail showing in the feed proves that the result carried the card's target
        // back.
        AppJourney.waitUntil { TestViews.shown(feed) is PollDetailFragment }
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
