/*
 * Sends the tapped reel's author, mapped by mapProfileUser, as ContentEditExisting through
 * onAction; ReelAdapter attaches it to each row's header view.
 */
package reel

import app.detail.adapter.mapProfileUser
import app.ui.reactions.ContentAction

class ReelOpenCallback(private val adapter: ReelAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        adapter.onAction?.let {
            val reelUiModel = ReelAdapter.getReelAt(adapter, position)
            val user =
                mapProfileUser((reelUiModel as ReelUiModel.Reel).author)
            it(ContentAction.ContentEditExisting(existingContent = user))
        }
    }

}
