/*
 * Posts a StartChallenge event for build challenges and a Share event for any other challenge
 * type, and does nothing while the view model's challenge is null.
 */
package app.challenge.detail

import androidx.lifecycle.viewModelScope
import com.alnolin.sdk.contentfeed.model.ChallengeType
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import app.challenge.detail.ChallengeDetailViewModel.DetailEvent

internal class ChallengeBuildLambda(private val owner: ChallengeDetailFragment) : () -> Unit {

    override fun invoke() {
        owner.viewModel.challenge?.let { challenge ->
            if (challenge.challengeType == ChallengeType.BUILD) {
                // Only the BUILD branch sets the event from a view model coroutine; the Share
                // branch sets it immediately on the calling thread.
                owner.viewModel.viewModelScope.launch {
                    owner.viewModel.events.value = ConsumableEvent(DetailEvent.StartChallenge)
                }
            } else {
                owner.viewModel.events.value = ConsumableEvent(DetailEvent.Share)
            }
        }
    }
}
