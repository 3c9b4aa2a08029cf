/*
 * Runs ReelViewModel.loadMoreReel and handles its Result. Each of the three handled outcomes
 * clears hasPendingRefresh. The two failure kinds also emit a ConnectionError or GeneralError
 * event.
 */
package reel

import livedata.Result

class LoadMoreReelsCoroutine(private val viewModel: ReelViewModel) {
    suspend fun loadMore() {
        when (viewModel.loadMoreReel()) {
            is Result.Success -> {
                viewModel.hasPendingRefresh = false
            }

            is Result.Failure.ConnectionFailure -> {
                viewModel.hasPendingRefresh = false
                // emit is called from this suspend function, so loadMore must run in a coroutine.
                viewModel.events.emit(ReelViewModel.ReelEvent.ConnectionError())
            }

            is Result.Failure.GeneralFailure -> {
                viewModel.hasPendingRefresh = false
                viewModel.events.emit(ReelViewModel.ReelEvent.GeneralError())
            }
        }
    }
}
