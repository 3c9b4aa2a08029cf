/*
 * Loads a competition's detail and pushes it into the view model's state, then keeps the detail
 * list updated with comments for as long as the calling scope lives. A failure only posts an event
 * and clears the loading flag; which event is posted depends on whether the failure was a general
 * or a connection error.
 */
package competition.detail

import app.competition.detail.CompetitionDetailModel
import app.detail.adapter.mergeComments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import livedata.ConsumableEvent
import livedata.Result
import video.VideoPlaybackModel

internal class CompetitionDataFetcher(private val viewModel: CompetitionDetailViewModel) {

    internal suspend fun CoroutineScope.fetch() {
        when (val result = viewModel.repository.getCompetitionDetail(viewModel.competitionId)) {
            is Result.Success<CompetitionDetailModel> -> {
                val model = result.data
                // videoPlaybackModel is set only when the model has an adaptive video source;
                // otherwise the previous value stays.
                model.adaptiveVideoSource?.let {
                    viewModel.videoPlaybackModel = VideoPlaybackModel(
                        model.competitionId,
                        model.title,
                        model.image,
                        model.themeName,
                        it
                    )
                }
                viewModel.competitionDetail = model
                viewModel.albumIdentifierState.value = model.header
                viewModel.title.value = model.title
                viewModel.status.value = model.groupColor
                viewModel.detailItems.value = viewModel.createDetailItems(model)
                viewModel.isLoading.value = false
                // The comment flow is collected in the fetch scope, so each emission is merged
                // into the current detail items until that scope is cancelled.
                viewModel.commentDelegate.observeComments(viewModel.competitionId)
                    .onEach { CompetitionListUpdater(viewModel).update(it) }
                    .launchIn(this)
                viewModel.commentDelegate.reportComment(viewModel.competitionId, "Competition")
                viewModel.downloadRelated(false)
            }
            is Result.Failure.GeneralFailure -> {
                viewModel.eventQueue.value = ConsumableEvent(CompetitionDetailViewModel.Event.RETRIED)
                viewModel.isLoading.value = false
            }
            is Result.Failure.ConnectionFailure -> {
                viewModel.eventQueue.value = ConsumableEvent(CompetitionDetailViewModel.Event.DISMISSED)
                viewModel.isLoading.value = false
            }
        }
    }

    internal class CompetitionListUpdater(private val viewModel: CompetitionDetailViewModel) {
        internal suspend fun update(commentCrossTabState: List<Any>) {
            // If detailItems is still null, the merge is skipped and the value stays null.
            viewModel.detailItems.value = viewModel.detailItems.value?.mergeComments(commentCrossTabState)
        }
    }

}
