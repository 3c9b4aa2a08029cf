package repost

import album.AlbumKey
import app.feed.model.FeedItem
import livedata.Result
import repost.RepostsViewModel.ErrorState
import java.util.UUID

internal class DeleteRepostsContinuation(
  private val viewModel: RepostsViewModel,
  private val contentId: UUID,
  private val items: List<FeedItem>,
  private val index: Int
) {

  suspend operator fun invoke() {
    // On success the entry at index is removed in a fresh copy; index must lie within items, or the
    // copy throws.
    when (viewModel.deleteMyAlbum(AlbumKey.UuidAlbumKey(contentId))) {
      is Result.Success -> items.toMutableList().apply { removeAt(index) }
          .also { viewModel.reposts.value = it }
      is Result.Failure.ConnectionFailure -> viewModel.errors.emit(
          ErrorState.ConnectionError(isLoadMore = true)
      )
      is Result.Failure.GeneralFailure -> viewModel.errors.emit(
          ErrorState.GeneralError(isLoadMore = true)
      )
    }
  }
}
