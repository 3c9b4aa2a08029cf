/*
 * Starts a reel load; with refresh set, it first shows Loading and clears the reel list.
 */
package reel

class ReloadDataCoroutine(private val refresh: Boolean, private val viewModel: ReelViewModel) {
    fun reload() {
        if (refresh) {
            viewModel.screenState.value = ReelViewModel.ScreenState.Loading
            viewModel.reels.value = emptyList()
        }
        viewModel.loadReels()
    }
}
