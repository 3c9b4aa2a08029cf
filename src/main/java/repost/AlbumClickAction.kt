/*
 * Runs when the delete-image dialog's confirm button is pressed: it finds the tapped item in the
 * current reposts list and launches the deletion in the view model's coroutine scope.
 */
package repost

import androidx.lifecycle.viewModelScope
import app.feed3.UiEvent
import kotlinx.coroutines.launch

class AlbumClickAction(
    val fragment: RepostsFragment,
    val action: UiEvent
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val openAlbum = action as UiEvent.OpenAlbum
        val position = openAlbum.position
        val albumId = openAlbum.albumId
        val list = viewModel.reposts.value ?: return
        // indexOf returns the first element equal to the one at position, so with duplicate items
        // the earlier index is used.
        val index = list.indexOf(list[position])
        if (index < 0 || index >= list.size) {
            return
        }
        viewModel.viewModelScope.launch {
            DeleteRepostsContinuation(viewModel, albumId, list, index)()
        }
    }
}
