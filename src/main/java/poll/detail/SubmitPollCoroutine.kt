/*
 * Submits poll answers and applies the outcome to the view model. Success logs an answer update
 * and inserts the returned results and state; failures emit Disabled or Enabled carrying false,
 * and loading state is left alone.
 */
package poll.detail

import java.util.UUID
import livedata.ConsumableEvent
import livedata.Result

class SubmitPollCoroutine(
    private val viewModel: PollDetailViewModel,
    private val pollId: UUID
) {
    suspend operator fun invoke() {
        // Both viewModel.pollId and the constructor's pollId are passed; analytics below uses the
        // constructor's.
        val result = viewModel.submitPollAnswers(viewModel.pollId, pollId)
        when (result) {
            is Result.Success -> {
                viewModel.tracker.analytics().detailTracking().contentEvents.onEntityUpdated(
                    ids = pollId,
                    table = "polls",
                    contentDescription = result.data.description,
                    what = "answer"
                )
                viewModel.insertPollResults(result.data.results, result.data.state, result.data.hasAnswered == true)
            }
            is Result.Failure.GeneralFailure -> viewModel.events.value =
                ConsumableEvent(PollDetailViewModel.Event.Disabled(false))
            is Result.Failure.ConnectionFailure -> viewModel.events.value =
                ConsumableEvent(PollDetailViewModel.Event.Enabled(false))
        }
    }
}
