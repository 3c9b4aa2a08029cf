/*
 * Reports an "Album" ItemTyped event for the reel at a position, and treats an unknown favorite
 * state as false.
 */
package reel

import app.ui.reactions.ContentAction.ItemTyped

class ReelAlbumLambda(private val adapter: ReelAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val reelValue = ReelAdapter.getReelAt(adapter, position) as ReelUiModel.Reel
        adapter.onAction?.invoke(
            ItemTyped(
                reelValue.id,
                "Album",
                reelValue.isFavorite ?: false
            )
        )
    }
}
