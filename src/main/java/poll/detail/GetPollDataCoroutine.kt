/*
 * Loads the poll detail for viewModel.pollId and writes the outcome into the view model's
 * observable fields. On success it records analytics, queues downloads, publishes owner,
 * description, state and items, clears loading, inserts results, then starts collecting comments
 * in scope. Either failure clears loading and emits a Disabled or Enabled event carrying true.
 */
package poll.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import livedata.ConsumableEvent
import livedata.Result

class GetPollDataCoroutine(
    private val viewModel: PollDetailViewModel,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke() {
        val result = viewModel.getPollDetail(viewModel.pollId)
        when (result) {
            is Result.Success -> {
                viewModel.tracker.analytics().detailTracking().onEntityLoaded(result.data.id, result.data.description)
                val pollDetail = result.data

                viewModel.pendingDownloads.addItems(pollDetail.downloads)
                viewModel.pollOwner.value = pollDetail.owner
                viewModel.pollDescription.value = pollDetail.description
                viewModel.pollState.value = pollDetail.state
                // Items must exist before the comment flow starts below, because the collector
                // merges into items.value and leaves it null when unset.
                viewModel.items.value = viewModel.createDetailItems(pollDetail)
                viewModel.isLoading.value = false

                viewModel.insertPollResults(pollDetail.results, pollDetail.state, pollDetail.hasAnswered == true)

                // launchIn runs the collection in the given scope, so it outlives this call until
                // that scope is cancelled.
                viewModel.commentDelegate.observeComments(viewModel.pollId)
                    .onEach(GetPollDataCollector(viewModel)::invoke)
                    .launchIn(scope)
                viewModel.commentDelegate.reportComment(viewModel.pollId, "Poll")
                viewModel.downloadRelated(false)
            }
            is Result.Failure.GeneralFailure -> {
                viewModel.isLoading.value = false
                viewModel.events.value = ConsumableEvent(PollDetailViewModel.Event.Disabled(true))
            }
            is Result.Failure.ConnectionFailure -> {
                viewModel.isLoading.value = false
                viewModel.events.value = ConsumableEvent(PollDetailViewModel.Event.Enabled(true))
            }
        }
    }
}
