/*
 * Loads the next page for the albums view model: a LoadMore row shows while
 * getOtherUserMoreUploadsUseCase runs, and then the row is removed and isLoadingMore is cleared. A
 * success appends to fetchedAlbums, and a failure emits the matching error event.
 */
package app.profile.albums

import livedata.Result

suspend fun ProfileOthersAlbumsViewModel.loadMoreDataCoroutine() {
    // Builds a new list with LoadMore at the end, so the StateFlow emits a change.
    albumItems.value += ProfileAlbumsAdapter.UiModel.LoadMore

    when (val data = getOtherUserMoreUploadsUseCase()) {
        is Result.Success -> {
            fetchedAlbums.value = fetchedAlbums.value + data.data
        }
        is Result.Failure.ConnectionFailure -> {
            events.emit(ProfileOthersAlbumsViewModel.OneShotEvent.ShowNetworkError)
            data.exception.message?.let {

            }
        }
        is Result.Failure.GeneralFailure -> {
            events.emit(ProfileOthersAlbumsViewModel.OneShotEvent.ShowGenericError)
            data.exception.message?.let {

            }
        }
    }

    isLoadingMore = false

    // Removes only the first LoadMore row, whichever way the request ended.
    albumItems.value -= ProfileAlbumsAdapter.UiModel.LoadMore

}
