/*
 * Rebuilds the detail list after a successful share. It reads the album from the list's share item
 * and re-keys it as an OwnerUuidKey with the given albumId. It then publishes the list built from
 * that model and posts SuccessfulShare with the album's images and GIF flag.
 */
package album.detail2

import album.AlbumKey
import album.detail2.AlbumDetailViewModel.ViewEvent
import app.album.AlbumDetailModel
import app.detail.adapter.FeedItem
import java.util.UUID
import livedata.ConsumableEvent

class SharedAlbumUpdateCoroutine(
    private val viewModel: AlbumDetailViewModel,
    private val albumId: UUID,
) {
    operator fun invoke() {
        // Nothing happens when the list is null or holds zero or several share items, because
        // singleOrNull returns null in both cases. AlbumDataLoadCoroutine's NumericAlbumKey branch
        // adds one such item.
        viewModel.relatedItems.value
            ?.filterIsInstance<FeedItem.ShareItem>()
            ?.singleOrNull()
            ?.album
            ?.run {
                // Every field is copied except the key. Because the key is an OwnerUuidKey, the
                // list is built with buildRelatedItems, the same builder AlbumDataLoadCoroutine
                // uses for that key.
                viewModel.relatedItems.value = viewModel.buildRelatedItems(
                    AlbumDetailModel(
                        albumIdentifier = AlbumKey.OwnerUuidKey(
                            albumId,
                        ),
                        title = title,
                        description = description,
                        author = author,
                        images = images,
                        shouldPlayAsGif = shouldPlayAsGif,
                        groups = groups,
                        social = social,
                        albumChallengeModel = albumChallengeModel,
                        textDecorations = textDecorations,
                        isRepostingAllowed = isRepostingAllowed,
                        textCommentsAllowed = textCommentsAllowed,
                        reactionModel = reactionModel,
                        culture = culture,
                    ),
                )
                // The event is posted only after the rebuilt list has been assigned, so observers
                // already see the new list.
                viewModel.shareEvent.value = ConsumableEvent(
                    ViewEvent.SuccessfulShare(images, shouldPlayAsGif),
                )
            }
    }
}
