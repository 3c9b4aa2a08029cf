/*
 * Builds an album FeedContent from the reel at a position and sends it as a ContentEdit tagged
 * "Album" with the reel id.
 */
package reel

import app.ui.reactions.ContentAction.ContentEdit
import app.detail.adapter.FeedContent

class ReelAlbumOpenLambda(private val adapter: ReelAdapter) :
    (Int) -> Unit {


    override fun invoke(position: Int) {
        // The reel must hold at least one image, because the first one is read without a check.
        val reelValue: ReelUiModel.Reel = ReelAdapter.getReelAt(adapter, position) as ReelUiModel.Reel
        val imageModels = reelValue.images

        adapter.onAction?.invoke(
            ContentEdit(
                FeedContent.AlbumContent(
                    reelValue.id,
                    reelValue.title,
                    reelValue.description,
                    reelValue.author,
                    reelValue.likeUiData.likes,
                    reelValue.likeUiData.comments,
                    reelValue.images.size,
                    true,
                    imageModels[0],
                    culture = reelValue.culture
                ), "Album", reelValue.id
            )

        )
    }
}
