/*
 * Serves as the granted callback for RequestPermissionsAction and posts a one-shot ConsumableEvent
 * to the view model's event queue. When a competition is loaded, it posts ShowChallengePopup if
 * the view model is not yet initialized. After initialization, the competition type decides the
 * event. The fragment's view model supplies the competition, the initialized flag and the queue,
 * and this class shares all three with it.
 */
package competition.detail

import com.alnolin.sdk.contentfeed.model.CompetitionType
import livedata.ConsumableEvent

class ProcessingStatusObserver(
    private val fragment: CompetitionDetailFragment,
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val competition = viewModel.competition
        // When the competition is null, no event is posted at all, and the grant has no visible
        // effect.
        if (competition != null) {
            val initialized = viewModel.initialized
            val eventQueue = viewModel.eventQueue
            // Before initialization, ShowChallengePopup is posted whatever the competition type.
            if (
                initialized
            ) {
                // Only BUILD and DECORATE post an event here; every other competition type posts
                // nothing.
                when (competition.competitionType) {
                    CompetitionType.BUILD -> {
                        // Shared: the camera upload
                        eventQueue
                            .setValue(ConsumableEvent(CompetitionDetailViewModel.UiEvent.Shared))
                    }
                    CompetitionType.DECORATE -> {
                        // Reported: the decorate picker
                        eventQueue
                            .setValue(ConsumableEvent(CompetitionDetailViewModel.UiEvent.Reported))
                    }
                    else -> {}
                }
            } else {
                // ShowChallengePopup
                eventQueue
                    .setValue(ConsumableEvent(CompetitionDetailViewModel.UiEvent.ShowChallengePopup))
            }
        }
    }
}
