/*
 * Passes a UserOpen action's user id to removeMention, exactly as ForwardActionToViewModel does;
 * other actions fail the cast.
 */
package album.detail2

import app.ui.reactions.ContentAction

class ForwardActionToViewModelRetry(
    private val fragment: AlbumDetailFragment,
    private val action: ContentAction,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.removeMention((action as ContentAction.UserOpen).userId)
    }
}
