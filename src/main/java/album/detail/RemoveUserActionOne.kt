/*
 * No-argument callback that, when invoked, removes a user's mention through the fragment's view
 * model.
 */
package album.detail

import app.ui.reactions.ContentAction
import kotlin.jvm.internal.Lambda

class RemoveUserActionOne(
    private val fragment: AlbumDetailFragment,
    private val action: ContentAction
) : Lambda<Unit>(0), () -> Unit {

    constructor(fragment: AlbumDetailFragment, action: NpcAlbumAction.UserMenu) : this(fragment, action.source)

    override fun invoke() {
        // Precondition: action must be ContentAction.UserOpen, otherwise this cast throws
        // ClassCastException.
        fragment.viewModel.removeMention((action as ContentAction.UserOpen).userId)
    }
}
