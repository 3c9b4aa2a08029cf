/*
 * Wraps a content action chosen at a list position in an ItemAction keyed by the reel's UUID album
 * key and culture.
 */
package reel

import app.ui.reactions.ContentAction.ItemAction
import album.AlbumKey
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView.ContentAction

class ReelActionLambda(private val adapter: ReelAdapter) :
    (Int, ContentAction) -> Unit {
    override fun invoke(position: Int, actionType: ContentAction) {
        // Without a callback the reel is not even looked up.
        val action = adapter.onAction ?: return
        // The cast throws if that position holds another ReelUiModel kind.
        val reel = ReelAdapter.getReelAt(adapter, position) as ReelUiModel.Reel
        action.invoke(
            ItemAction(
                AlbumKey.UuidAlbumKey(reel.id),
                reel.culture,
                actionType,
                true
            )
        )
    }
}
