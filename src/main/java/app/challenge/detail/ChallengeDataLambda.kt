/*
 * Loads the challenge detail for viewModel.challengeId and writes the outcome into the view
 * model's observable state. On success it records a view event, stores the challenge and fills the
 * header fields and detail items. It then collects the comment flow in the caller's scope. A
 * general failure posts a one-shot Retry event and a connection failure a Dismiss event, and each
 * of the three handled outcomes ends by setting loading to false.
 */
package app.challenge.detail

import app.detail.adapter.mergeComments
import livedata.ConsumableEvent
import livedata.Result
import video.VideoPlaybackModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ChallengeDataLambda(private val viewModel: ChallengeDetailViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.getChallengeDetail(viewModel.challengeId)) {
            is Result.Success -> {
                with(result.data) {
                    viewModel.analytics.picker.challenge().trackViewed(id, title, themeName)
                    // The tracker is replaced only when a video source exists, so any earlier
                    // tracker stays otherwise.
                    adaptiveVideoSource?.let {
                        viewModel.tracker =
                            VideoPlaybackModel(id, title, image, themeName, it)
                    }

                    viewModel.challenge = this
                    viewModel.engagement.value = header
                    viewModel.title.value = title
                    viewModel.creator.value = groupColor
                    // The items must be set before the comment flow starts, because the merge
                    // below keeps comments only while detailItems is non-null and writes null
                    // otherwise.
                    viewModel.detailItems.value = viewModel.buildDetailItems(this)

                    // The collector lives until scope is cancelled, so each call of invoke adds
                    // another one.
                    viewModel.commentDelegate.observeComments(viewModel.challengeId)
                        .onEach { comments ->
                            viewModel.detailItems.value =
                                viewModel.detailItems.value?.let { mergeComments(it, comments) }
                        }.launchIn(scope)
                    viewModel.commentDelegate.reportComment(viewModel.challengeId, "Challenge")
                    viewModel.downloadRelated(showLoading = false)
                }
                viewModel.loading.value = false
            }

            is Result.Failure.GeneralFailure -> {
                viewModel.events.value =
                    ConsumableEvent(ChallengeDetailViewModel.DetailEvent.Retry)
                viewModel.loading.value = false
            }

            is Result.Failure.ConnectionFailure -> {
                viewModel.events.value =
                    ConsumableEvent(ChallengeDetailViewModel.DetailEvent.Dismiss)
                viewModel.loading.value = false
            }
        }
    }
}
