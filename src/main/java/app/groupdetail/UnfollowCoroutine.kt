/*
 * Unfollows the group held in the view model's current detail state and reports the result through
 * its LiveData. The group id comes from that state, and the suspending unfollowGroup call decides
 * the outcome. On success the change is tracked and the state is marked unfollowed. Connection and
 * general failures post a one-shot error event, and any other result does nothing.
 */
package app.groupdetail

import java.util.UUID
import livedata.ConsumableEvent
import livedata.Result

internal class UnfollowCoroutine(private val initialViewModel: GroupDetailViewModel) {
    private var viewModel: GroupDetailViewModel = initialViewModel
    private var uuid: UUID? = null

    suspend fun run() {
        viewModel = initialViewModel
        val currentState = viewModel.groupDetailState.value ?: return
        this.uuid = currentState.id ?: return
        val unfollowGroup = viewModel.unfollowGroup(this.uuid!!)
        when (unfollowGroup) {
            is Result.Success<*> -> {
                viewModel.trackFollowChange(this.uuid!!, followed = false)
                val changedState = viewModel.groupDetailState.value?.withFollowed(false)
                viewModel.groupDetailState.value = changedState
            }

            is Result.Failure.ConnectionFailure -> {
                viewModel.errorEvents.value =
                    ConsumableEvent(GroupDetailViewModel.GroupError.ConnectionError())
            }

            is Result.Failure.GeneralFailure -> {
                viewModel.errorEvents.value =
                    ConsumableEvent(GroupDetailViewModel.GroupError.GeneralError())
            }

            else -> {}
        }
    }

}
