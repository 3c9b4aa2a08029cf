/*
 * Loads the next page of reposts and emits a load-more error on a connection or general failure.
 * After that it removes the first placeholder entry from the current list.
 */
package repost

import app.feed.model.FeedItem
import livedata.Result
import repost.RepostsViewModel.ErrorState

internal class LoadMoreRepostsContinuation(private val viewModel: RepostsViewModel) {

  operator suspend fun invoke() {
    when (viewModel.loadMoreRepost()) {
      is Result.Success<*> -> Unit
      is Result.Failure.ConnectionFailure -> viewModel.errors.emit(
          ErrorState.ConnectionError(isLoadMore = true)
      )
      is Result.Failure.GeneralFailure ->
        viewModel.errors.emit(ErrorState.GeneralError(isLoadMore = true))
    }

    viewModel.reposts.value = viewModel.reposts.value?.minus(FeedItem.Placeholder)
  }
}
