/*
 * Sends a friend request to the viewed user in viewModelScope. Success saves a tutorial completion
 * and moves the state to PENDING_SENT. Either failure posts an event and sets the state to
 * REMOVED.
 */
package app.profile.friends

import androidx.lifecycle.viewModelScope
import com.alnolin.common.legolife.ui.interfaces.profile.friends.FriendshipStateLayout
import app.onboarding.todo.TodoListItem
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import livedata.Result

fun OtherUserProfileViewModel.runSendFriendRequest() {
    viewModelScope.launch {
        val sendResult = sendFriendRequest(existingData.userId)

        when (sendResult) {
            is Result.Failure.ConnectionFailure -> {
                eventLiveData.value = ConsumableEvent(OtherUserProfileViewModel.ProfileEvent.ErrorEvent)
                // Setting REMOVED through setFriendshipState also clears errorLiveData.
                setFriendshipState(FriendshipStateLayout.FriendshipState.REMOVED)
            }

            is Result.Failure.GeneralFailure -> {
                eventLiveData.value = ConsumableEvent(OtherUserProfileViewModel.ProfileEvent.SuccessEvent)
                setFriendshipState(FriendshipStateLayout.FriendshipState.REMOVED)
            }

            is Result.Success -> {
                // value not used
                TodoListItem.byCode
                // The tutorial completion is saved before the state changes, so PENDING_SENT is
                // published only after invoke(5) returns without throwing.
                saveTutorialCompletionDateUseCase.invoke(5)
                setFriendshipState(FriendshipStateLayout.FriendshipState.PENDING_SENT)
            }
        }
    }
}
