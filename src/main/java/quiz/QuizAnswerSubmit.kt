/*
 * Handles one submitted answer against the shared view model, setting isLoading true for the
 * duration. With no reward, a correct answer stores the quiz as finished, marks the quiz item
 * completed, posts a survey trigger and logs completion. A wrong answer emits Retry. When a reward
 * is present, a Failed event carries it, whatever isCorrectAnswer says.
 */
package quiz

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.detail.adapter.FeedItem as DetailUiModel
import app.quiz2.QuizAnswer
import events.GlobalEvent
import he.SurveyTrigger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import rewards.PeppyPalsRewardUiModel
import util.replaceWhere as replaceMatching

/**
 * Handles a submitted quiz answer: a correct answer completes the quiz, a wrong one
 * asks for a retry and an answer with a reward shows that reward.
 */
class QuizAnswerSubmit(private val viewModel: QuizDetailViewModel, private val answer: QuizAnswer) {

    suspend fun run() {
        viewModel.isLoading.value = true
        val reward = answer.quizAnswerReward
        if (reward == null) {
            if (answer.isCorrectAnswer) {
                // The save runs in its own coroutine and is not awaited, so run can finish and
                // clear isLoading before the user lookup and save complete.
                viewModel.viewModelScope.launch {
                    viewModel.quizPreferenceManager.setQuizFinished(
                        viewModel.quizId,
                        viewModel.getUserFlow.getUserFlow().first().uuid
                    )
                }
                // The cast requires detailItems to be non-null and to hold a QuizItem. Otherwise
                // it throws.
                val firstQuizItem =
                    viewModel.detailItems.value?.firstOrNull { it is DetailUiModel.QuizItem } as DetailUiModel.QuizItem
                // The completed copy is passed with the filter that selects quiz items, so the
                // list entry is swapped rather than changed in place.
                viewModel.detailItems.value = viewModel.detailItems.value?.replaceMatching(
                    firstQuizItem.copy(
                        isCompleted = true
                    ), QuizItemFilter.QUIZ_ITEM_FILTER
                )
                viewModel.globalEventManager.post(GlobalEvent.SurveyTrigger(SurveyTrigger.FirstChallengeCompleted))
                // Requires quizDetailModel, which QuizDataLoad sets only on a successful load.
                val quizDetailModel = viewModel.quizDetailModel!!
                viewModel.legoTracking.picker.challenge().analytics.logEvent(
                    quizDetailModel.id,
                    "challenges",
                    quizDetailModel.title,
                    quizDetailModel.themeName,
                    "complete", 106, null, null
                )
            } else {
                viewModel.uiEvents.value = ConsumableEvent(QuizDetailViewModel.Event.Retry)
            }
        } else {
            viewModel.uiEvents.value = ConsumableEvent(
                QuizDetailViewModel.Event.Failed(
                    PeppyPalsRewardUiModel(
                        reward.title,
                        reward.description,
                        Uri.parse(reward.image)
                    )
                )
            )
        }
        viewModel.isLoading.value = false
    }
}
