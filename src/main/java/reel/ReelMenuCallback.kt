/*
 * Maps the tapped reel's author with mapProfileUser and sends it as ContentEditExisting through
 * onAction, doing nothing when onAction is null.
 */
package reel

import app.detail.adapter.mapProfileUser
import app.ui.reactions.ContentAction

class ReelMenuCallback(private val adapter: ReelAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        adapter.onAction?.let {
            val reelUiModel = ReelAdapter.getReelAt(adapter, position)
            val user = mapProfileUser((reelUiModel as ReelUiModel.Reel).author)
            it(ContentAction.ContentEditExisting(user))
        }
    }
}
