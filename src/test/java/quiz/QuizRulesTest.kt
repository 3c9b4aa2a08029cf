/*
 * Works through QuizAnswerTest's quiz in one test: first a wrong answer, then the right one, then
 * the quiz opened again from the same feed. After the wrong answer the item must still be open,
 * with the animator on its first child. After the right answer the detail is popped off the back
 * stack and opened again. The new screen must hold a completed QuizItem whose holder shows the end
 * page.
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
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** A wrong answer leaves the question open; a quiz once finished opens again on its end page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class QuizRulesTest {

    @Test
    fun aWrongAnswerKeepsTheQuestionAndAFinishedQuizStaysFinished() {
        val feed = AppJourney.signIn()
        val quiz = DetailScreen.open(feed, "Quiz", QuizAnswerTest.QUIZ)
        AppJourney.waitUntil { quiz.items.any { it is FeedItem.QuizItem } }
        val at = quiz.items.indexOfFirst { it is FeedItem.QuizItem }
        // No type argument is given to holderAt here; Kotlin infers it from tap's parameter type.
        tap(quiz.holderAt(at), "A slide")
        // A wrong answer leaves no completed flag to wait for, so the test waits for the view
        // model to stop loading. Only `false` ends the wait; null does not. Asserting any earlier
        // could see the item before the answer was handled. The cast throws if the fragment is not
        // a QuizDetailFragment.
        AppJourney.waitUntil { quiz.fragment.let { it as QuizDetailFragment }.viewModel.isLoading.value == false }
        assertFalse((quiz.items[at] as FeedItem.QuizItem).isCompleted)
        assertEquals(0, quiz.holderAt<FeedItemViewHolder.QuizAnswerViewHolder>(at).binding.viewAnimator.displayedChild)

        tap(quiz.holderAt(at), "A drawbridge")
        AppJourney.waitUntil { (quiz.items[at] as FeedItem.QuizItem).isCompleted }
        // The detail is popped before the quiz is opened again, so the completed state checked
        // below is read from the newly opened screen, not from the item that was just answered.
        feed.get().supportFragmentManager.popBackStack()
        AppJourney.idle()

        val again = DetailScreen.open(feed, "Quiz", QuizAnswerTest.QUIZ)
        // The wait is for a QuizItem that is already completed, not for any QuizItem, so the
        // end-page checks below do not run on the question.
        AppJourney.waitUntil { again.items.any { it is FeedItem.QuizItem && it.isCompleted } }
        val end = again.holderAt<FeedItemViewHolder.QuizAnswerViewHolder>(again.items.indexOfFirst { it is FeedItem.QuizItem }).binding
        assertEquals(1, end.viewAnimator.displayedChild)
        assertEquals("Well done!", end.subtitleText.text.toString())
    }

    /**
     * Clicks the first child of actionsLayout whose texts contain answer. If no child matches,
     * Kotlin's `first` throws NoSuchElementException and the test fails.
     */
    private fun tap(question: FeedItemViewHolder.QuizAnswerViewHolder, answer: String) {
        val answers = question.binding.actionsLayout
        (0 until answers.childCount).map { answers.getChildAt(it) }.first { answer in everyText(it) }.performClick()
    }

    companion object {
        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
