/*
 * Blocks the viewed user in viewModelScope. Only success changes the friendship state, to BLOCKED,
 * which visibleFriendshipState then maps to false.
 */
package app.profile.friends

import androidx.lifecycle.viewModelScope
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateLayout
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import livedata.Result

fun OtherUserProfileViewModel.runBlockUser() {
    viewModelScope.launch {
        when (val blockResult = blockUser(existingData.userId)) {
            is Result.Failure.ConnectionFailure -> {
                // Failures post an event but leave friendshipStateLiveData untouched, so the
                // earlier state stays in place.
                eventLiveData.value = ConsumableEvent(OtherUserProfileViewModel.ProfileEvent.ErrorEvent)
            }

            is Result.Failure.GeneralFailure -> {
                eventLiveData.value = ConsumableEvent(OtherUserProfileViewModel.ProfileEvent.SuccessEvent)
            }

            is Result.Success -> setFriendshipState(FriendshipStateLayout.FriendshipState.BLOCKED)
        }
    }
}
