package competition.detail

import competition.CompetitionType
import livedata.ConsumableEvent

/**
 * Runs as the permission-granted callback and posts at most one UI event, chosen by initialization
 * state and competition type.
 */
class ProcessingStatusObserver(
    private val fragment: CompetitionDetailFragment,
) : Function0<Unit> {
    override fun invoke() {
        val flags = fragment.viewModel
        val competition = flags.competition
        // With no competition loaded, nothing is posted.
        if (competition != null) {
            val bl = flags.initialized
            val eventQueue = flags.eventQueue
            // Before initialization, Shared is posted whatever the competition type.
            if (
                bl
            ) {
                // Initialized competitions of any other type post no event.
                when (competition.competitionType) {
                    CompetitionType.BUILD -> {
                        // Reported
                        eventQueue
                            .setValue(ConsumableEvent(CompetitionDetailViewModel.UiEvent.Reported))
                    }
                    CompetitionType.DECORATE -> {
                        // Refreshed
                        eventQueue
                            .setValue(ConsumableEvent(CompetitionDetailViewModel.UiEvent.Refreshed))
                    }
                    else -> {}
                }
            } else {
                // Shared
                eventQueue
                    .setValue(ConsumableEvent(CompetitionDetailViewModel.UiEvent.Shared))
            }
        }
    }
}
