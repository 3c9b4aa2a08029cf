/*
 * Appends a loading placeholder to the group list and runs the item interactor, posting a
 * list-only error on failure. After one second it clears the placeholder.
 */
package app.groupdetail

import app.feed.model.FeedItem
import app.groupdetail.GroupDetailViewModel.GroupError
import app.ui.isNetworkError
import kotlinx.coroutines.delay
import livedata.ConsumableEvent
import livedata.Result

internal class LoadMoreItemsCoroutine(
  private val viewModel: GroupDetailViewModel
) {
  suspend fun invoke() {
    viewModel.run {
      groupItems.value = groupItems.value?.plus(FeedItem.Placeholder)
      when (val result = groupItemsInteractor()) {
        is Result.Success -> { }
        is Result.Failure -> {
          errorEvents.value = ConsumableEvent(
            if (result.exception.isNetworkError()) {
              GroupError.ConnectionError(listOnly = true)
            } else {
              GroupError.GeneralError(listOnly = true)
            }
          )
          result.exception.message
        }
      }

      // The placeholder stays visible at least this long, even when loading returns at once.
      delay(1000)

      removeLoadingPlaceholder = false
      groupItems.value = groupItems.value?.minus(FeedItem.Placeholder)
    }
  }
}
