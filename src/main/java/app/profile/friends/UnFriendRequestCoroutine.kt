/*
 * Sends the unfriend request for the shown profile's user and maps the result to a friendship
 * state: success marks it REMOVED, while either failure keeps it ACCEPTED and posts a one-shot
 * event.
 */
package app.profile.friends

import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateLayout.FriendshipState
import livedata.ConsumableEvent
import livedata.Result

/**
 * Handle the user removing the friendship with the shown profile user.
 */
suspend fun OtherUserProfileViewModel.unFriendRequestCoroutine() {
    when (sendUnFriendRequest.sendUnFriendRequest(existingData.userId)) {
        is Result.Failure.ConnectionFailure -> {
            // A connection failure posts an ErrorEvent for the view before restoring the state.
            eventLiveData.value = ConsumableEvent(OtherUserProfileViewModel.ProfileEvent.ErrorEvent)
            setFriendshipState(FriendshipState.ACCEPTED)
        }
        is Result.Failure.GeneralFailure -> {
            eventLiveData.value = ConsumableEvent(OtherUserProfileViewModel.ProfileEvent.SuccessEvent)
            setFriendshipState(FriendshipState.ACCEPTED)
        }
        is Result.Success -> {
            setFriendshipState(FriendshipState.REMOVED)
        }
    }
}
