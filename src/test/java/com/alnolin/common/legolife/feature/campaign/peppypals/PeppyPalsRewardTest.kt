/*
 * Opens a quiz inside the feed activity through DetailScreen and clicks the answer whose texts
 * include the rewarded choice. It then reads the reward screen from the intent the feed activity
 * starts. The reward's texts and the effect of its button are checked on a Robolectric-built copy
 * of that screen.
 */
package com.alnolin.common.legolife.feature.campaign.peppypals

import app.detail.TestViews
import app.detail.adapter.DetailScreen
import app.detail.adapter.FeedItem
import app.detail.adapter.FeedItemViewHolder
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton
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

/** A quiz answer that carries a PeppyPals reward opens the reward screen, which its button closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PeppyPalsRewardTest {

    @Test
    fun aRewardedAnswerShowsItsReward() {
        val feed = AppJourney.signIn()
        val quiz = DetailScreen.open(feed, "Quiz", PEPPY_QUIZ)
        AppJourney.waitUntil { quiz.items.any { it is FeedItem.QuizItem } }
        // holderAt is given the adapter index of the first quiz item, and its result is cast to
        // the answer holder; the children of its actionsLayout are searched by text below.
        val answers = quiz.holderAt<FeedItemViewHolder.QuizAnswerViewHolder>(quiz.items.indexOfFirst { it is FeedItem.QuizItem }).binding.actionsLayout
        Thread.sleep(600) // the app opens one screen at most every half second
        (0 until answers.childCount).map { answers.getChildAt(it) }.first { "Give a hug" in TestViews.everyText(it) }.performClick()

        // peek waits without taking the intent; the next line takes it, so it is not seen again.
        AppJourney.waitUntil { shadowOf(feed.get()).peekNextStartedActivity() != null }
        val toReward = shadowOf(feed.get()).nextStartedActivity
        assertEquals(PeppyPalsRewardActivity::class.java.name, toReward.component?.className)
        val reward = Robolectric.buildActivity(PeppyPalsRewardActivity::class.java, toReward).setup().get()
        val shown = TestViews.texts(reward.window.decorView)
        // On failure, the assertion's message is the whole list of texts found.
        assertTrue(shown.toString(), shown.containsAll(listOf("Kind heart", "A hug helps a sad friend")))
        // first returns null when the screen has no LegoLifeButton, and the !! then fails the
        // test.
        TestViews.first<LegoLifeButton>(reward.window.decorView)!!.performClick()
        assertTrue(reward.isFinishing)
    }

    companion object {
        const val PEPPY_QUIZ = "99999999-9999-4999-8999-999999999981"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
