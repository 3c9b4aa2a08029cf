package reel

import action.UiAction.ItemTyped

class ReelAlbumLambda(private val adapter: ReelAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // The cast throws if the position holds anything but a Reel.
        val reelValue = adapter.getReelAt(position) as ReelUiModel.Reel
        adapter.onAction?.invoke(
            ItemTyped(
                reelValue.id,
                "Album",
                reelValue.isFavorite ?: false
            )
        )
    }
}
