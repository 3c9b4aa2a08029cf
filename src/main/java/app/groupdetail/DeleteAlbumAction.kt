package app.groupdetail

import album.AlbumKey
import androidx.lifecycle.viewModelScope
import app.feed3.UiEvent
import app.groupdetail.GroupDetailViewModel.GroupError
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import livedata.Result

class DeleteAlbumAction(
  private val owner: GroupDetailFragment,
  private val target: UiEvent.OpenAlbum
) : () -> Unit {
  override fun invoke() {
    // The tracking event is sent before the result, so it is recorded even when the delete fails.
    owner.legoTracking.messageHandler.trackAction("my_profile:delete_confirm")
    owner.viewModel.run {
      // Nothing happens when no list is loaded.
      groupItems.value?.let { originalList ->
        viewModelScope.launch {
          // On success, this removes the entry from the list captured before the request. Changes
          // made meanwhile are overwritten, and target.position must still be a valid index.
          when (deleteMyAlbum(AlbumKey.UuidAlbumKey(target.albumId))) {
            is Result.Success -> groupItems.value = originalList.toMutableList().apply { removeAt(target.position) }
            is Result.Failure.GeneralFailure -> errorEvents.value = ConsumableEvent(GroupError.GeneralError())
            is Result.Failure.ConnectionFailure -> errorEvents.value = ConsumableEvent(GroupError.ConnectionError())
          }
        }
      }
    }
  }
}
