/*
 * Puts the view model in the loading state, runs getFriends, and only on failure replaces loading
 * with an Error state.
 */
package mention

import livedata.Result

class FetchItemsAction(private val viewModel: MentioningViewModel) {

    suspend operator fun invoke() {
        viewModel.state.value = MentioningViewModel.UiState.LoadingState

        val result = viewModel.getFriends.invoke()

        if (result is Result.Failure) {
            viewModel.state.value = MentioningViewModel.UiState.Error(result)
        }
    }
}
