/*
 * Runs loadMoreFriends, emits one event for each kind of failure, and then removes the LoadMore
 * row from the view model's items.
 */
package mention

import livedata.Result

class FetchMoreItemsAction(private val viewModel: MentioningViewModel) {

    suspend operator fun invoke() {
        when (viewModel.loadMoreFriends.invoke()) {
            is Result.Failure.ConnectionFailure -> viewModel.events.emit(MentioningViewModel.MentionItem.FriendItem)

            is Result.Failure.GeneralFailure -> viewModel.events.emit(MentioningViewModel.MentionItem.HintItem)

            is Result.Success -> Unit
        }

        // This runs after success and failure alike.
        viewModel.updateItems(false)
    }
}
