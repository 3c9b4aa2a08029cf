/*
 * Runs as a no-argument callback once deleting a feed album is confirmed. It tracks the action,
 * finds the tapped entry's index in feedItemsLive, and then, in the view model's scope, awaits
 * model.analytics for the album's UUID key. A success removes that entry from the list, and each
 * failure kind posts its own one-shot connection event.
 */
package feed2

import album.AlbumKey
import androidx.lifecycle.viewModelScope
import app.feed3.UiEvent
import kotlinx.coroutines.launch
import livedata.ConsumableEvent
import livedata.Result

// Deletes the album behind the request and removes its feed entry once the deletion succeeded.
class DeleteConfirmAction(
    private val fragment: FeedFragment,
    private val request: UiEvent,
) : Function0<Unit> {

    override fun invoke() {
        fragment.tracking.screenTracker.trackAction("my_profile:delete_confirm")
        val model = fragment.viewModel
        // The cast throws if any UiEvent other than OpenAlbum is passed in.
        val request = request as UiEvent.OpenAlbum

        val albumId = request.albumId

        val oldList = model.feedItemsLive.value
        if (oldList == null) {
            return
        }
        // The position counts in the merged list, so the entry is matched by equality to find
        // where it sits in feedItemsLive.
        val element = model.mergedLive.value?.get(request.position)
        val index = oldList.indexOf(element)
        // indexOf gives -1 when the entry isn't in the list, and the method then returns without
        // launching anything.
        if (index < 0 || index >= oldList.size) {
            return
        }
        model.viewModelScope.launch {
            when (val album = model.analytics(AlbumKey.UuidAlbumKey(albumId))) {
                is Result.Success -> {
                    // Copies the list read before the suspending call, not the current value, and
                    // keeps every other entry's order.
                    val newList = oldList.toMutableList()
                    newList.removeAt(index)
                    model.feedItemsLive.value = newList
                }
                is Result.Failure.GeneralFailure -> {
                    // A general failure sends General(0) while a connection failure sends
                    // Connection(false), so observers can tell the two apart.
                    model.connectionEvents.value = ConsumableEvent(
                        FeedViewModel.LoadState.General(
                            0
                        )
                    )
                }
                is Result.Failure.ConnectionFailure -> {
                    model.connectionEvents.value = ConsumableEvent(
                        FeedViewModel.LoadState.Connection(
                            false
                        )
                    )
                }
            }
        }
    }
}
