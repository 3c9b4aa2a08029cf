/*
 * Declines the viewed user's pending friend request asynchronously. Success sets REMOVED, and
 * either failure posts an event and restores PENDING_RECEIVED.
 */
package app.profile.friends

import androidx.lifecycle.viewModelScope
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateLayout
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import livedata.Result

fun OtherUserProfileViewModel.runDeclineFriendRequest() {
    viewModelScope.launch {
        // viewModelScope runs on the main dispatcher, which is why the LiveData values below can
        // be set directly through .value instead of postValue.
        when (val declinedRequestResult = declineFriendRequest(existingData.userId)) {
            is Result.Failure.ConnectionFailure -> {
                eventLiveData.value = ConsumableEvent(OtherUserProfileViewModel.ProfileEvent.ErrorEvent)
                setFriendshipState(FriendshipStateLayout.FriendshipState.PENDING_RECEIVED)
            }

            is Result.Failure.GeneralFailure -> {
                eventLiveData.value = ConsumableEvent(OtherUserProfileViewModel.ProfileEvent.SuccessEvent)
                setFriendshipState(FriendshipStateLayout.FriendshipState.PENDING_RECEIVED)
            }

            is Result.Success -> setFriendshipState(FriendshipStateLayout.FriendshipState.REMOVED)
        }
    }
}
