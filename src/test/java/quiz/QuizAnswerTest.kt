/*
 * Opens the quiz QUIZ by its id from a signed-in feed and checks that the screen is a
 * QuizDetailFragment. The test reads the question of the first QuizItem row and clicks the answer
 * view whose texts contain "A drawbridge". It then waits for that same item to be completed and
 * checks the end page shown by the holder's view animator. QuizRulesTest uses the same QUIZ id.
 */
package quiz

import app.detail.TestViews.everyText
import app.detail.adapter.DetailScreen
import app.detail.adapter.FeedItem
import app.detail.adapter.FeedItemViewHolder
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** A quiz opened from its link: the right answer completes it and its end page shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class QuizAnswerTest {

    @Test
    fun theRightAnswerShowsTheEndPage() {
        val quiz = DetailScreen.open(AppJourney.signIn(), "Quiz", QUIZ)
        assertTrue(quiz.fragment is QuizDetailFragment)
        AppJourney.waitUntil { quiz.items.any { it is FeedItem.QuizItem } }
        // The same index is used before and after answering, so the test relies on no item being
        // inserted ahead of the quiz row in between.
        val at = quiz.items.indexOfFirst { it is FeedItem.QuizItem }
        val question = quiz.holderAt<FeedItemViewHolder.QuizAnswerViewHolder>(at).binding
        assertEquals("What protects a castle gate?", question.countText.text.toString())
        // Answers are matched by their text among actionsLayout's children, so their order in the
        // layout does not matter.
        val answers = question.actionsLayout
        (0 until answers.childCount).map { answers.getChildAt(it) }.first { "A drawbridge" in everyText(it) }.performClick()

        AppJourney.waitUntil { (quiz.items[at] as FeedItem.QuizItem).isCompleted }
        // The holder is fetched again instead of reusing question, so the checks read whatever
        // holder now sits at that position.
        val end = quiz.holderAt<FeedItemViewHolder.QuizAnswerViewHolder>(at).binding
        // displayedChild 1 is the animator's second child, the end page. Child 0 is the question,
        // which QuizRulesTest expects after a wrong answer.
        assertEquals(1, end.viewAnimator.displayedChild)
        assertEquals("Well done!", end.subtitleText.text.toString())
        assertEquals("You know your castles", end.titleText.text.toString())
    }

    companion object {
        const val QUIZ = "99999999-9999-4999-8999-999999999994"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
