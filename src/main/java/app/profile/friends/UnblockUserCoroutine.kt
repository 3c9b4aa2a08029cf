/*
 * Unblocks the shown profile's user; failures only post a one-shot event, and on success the
 * friendship state is looked up again for that user rather than set to a fixed value.
 */
package app.profile.friends

import livedata.ConsumableEvent
import livedata.Result

/**
 * Handle the user switching a friendship to unblocked.
 */
suspend fun OtherUserProfileViewModel.unblockUserCoroutine() {
    when (unblockUser(existingData.userId)) {
        is Result.Failure.ConnectionFailure ->
            eventLiveData.value = ConsumableEvent(OtherUserProfileViewModel.ProfileEvent.ErrorEvent)
        is Result.Failure.GeneralFailure ->
            eventLiveData.value = ConsumableEvent(OtherUserProfileViewModel.ProfileEvent.SuccessEvent)
        is Result.Success ->
            setFriendshipState(getFriendshipState(existingData.userId))
    }
}
