/*
 * Sends the unfriend request for existingData.userId. Success marks the friendship REMOVED. A
 * connection or general failure posts a one-shot error outcome and puts the state back to
 * ACCEPTED.
 */
package app.valneza

import app.valneza.ValneZaViewModel.Outcome
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateLayout.FriendshipState
import livedata.ConsumableEvent
import livedata.Result

internal suspend fun ValneZaViewModel.runSendUnFriendRequest() {
    when (sendUnFriendRequest.sendUnFriendRequest(existingData.userId)) {
        is Result.Success -> updateFriendshipState(FriendshipState.REMOVED)
        is Result.Failure.ConnectionFailure -> {
            actionResult.value = ConsumableEvent(Outcome.NetworkError)
            updateFriendshipState(FriendshipState.ACCEPTED)
        }
        is Result.Failure.GeneralFailure -> {
            actionResult.value = ConsumableEvent(Outcome.GeneralError)
            updateFriendshipState(FriendshipState.ACCEPTED)
        }
    }
}
