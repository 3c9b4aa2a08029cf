/*
 * Follows the group in the view model's current state. Success tracks the change, marks the state
 * followed and posts FollowSuccess; each failure posts a general or connection error.
 */
package app.groupdetail

import app.groupdetail.GroupDetailViewModel.GroupError
import livedata.ConsumableEvent
import livedata.Result

internal class FollowCoroutine(
  private val viewModel: GroupDetailViewModel
) {
  suspend fun invoke() {
    // Without a state or id, nothing is requested.
    viewModel.groupDetailState.value?.id?.let { groupId ->
      when (viewModel.followGroup(groupId)) {
        is Result.Success -> {
          viewModel.trackFollowChange(groupId, true)
          viewModel.groupDetailState.value = viewModel.groupDetailState.value?.withFollowed(isFollowed = true)
          viewModel.errorEvents.value = ConsumableEvent(GroupError.FollowSuccess)
        }
        is Result.Failure.GeneralFailure -> viewModel.errorEvents.value = ConsumableEvent(GroupError.GeneralError())
        is Result.Failure.ConnectionFailure -> viewModel.errorEvents.value = ConsumableEvent(GroupError.ConnectionError())
      }
    }
  }
}
