/*
 * Sends a ContentDraft for the reel at a position, marked as ALBUM content and carrying its title
 * and whether text comments are allowed.
 */
package reel

import app.ui.reactions.ContentAction.ContentDraft
import app.groupdetail.ContentType

class ReelShareLambda(adapter: ReelAdapter) : (Int) -> Unit {

    private val adapter: ReelAdapter = adapter

    override fun invoke(position: Int) {
        // The lookup and cast run before the callback null check.
        val item = ReelAdapter.getReelAt(adapter, position) as ReelUiModel.Reel
        adapter.onAction?.invoke(
            ContentDraft(
                item.id,
                item.title,
                ContentType.ALBUM,
                textCommentsAllowed = item.textCommentsAllowed
            )
        )
    }
}
