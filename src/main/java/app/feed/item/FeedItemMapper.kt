/*
 * Converts a FavoriteFeedItemResponse into the matching FeedItem subtype. It first requires an id,
 * a type and an image address. It then switches on the type normalized by toModelType and builds
 * the variant, with colors taken from the theme. A missing field or an unhandled type ends in a
 * PlainIoException rather than a null result, so callers must catch it.
 */
package app.feed.item

import android.net.Uri
import app.pipeline.toColorScheme
import app.errors.PlainIoException
import app.feed.toModelType
import app.pipeline.toGroupColor
import com.alnolin.sdk.contentfeed.model.ChallengeType

@Throws(PlainIoException::class)
fun FavoriteFeedItemResponse.toFeedItem(): FeedItem {
    // A null id or a null type skips both blocks and reaches the bare throw at the end.
    id?.let { itemId ->
        type?.let { type ->
            val url = image?.let { Uri.parse(image) }
                ?: images?.firstOrNull()?.let {
                    // An empty images list falls through to the PlainIoException below.
                    Uri.parse(it)
                }
                ?: throw PlainIoException()
            // The when is a statement and each branch returns, so a string that no branch matches
            // falls through to the throw below.
            when (type.toModelType()) {
                "Album" -> {
                    // isMultipleImage treats a null images list as one image. shouldPlayAsGif
                    // needs both the GIF tag and at least two images, so a present tag with one
                    // image gives false.
                    return FeedItem.Album(
                        id = itemId,
                        imageUrl = url,
                        isMultipleImage = ((images?.size ?: 1) > 1),
                        shouldPlayAsGif = systemTags?.contains("PreferredPresentationModeGIF") == true && (images?.size
                            ?: 0) > 1
                    )
                }
                "Video" -> {
                    return FeedItem.Video(
                        id = itemId,
                        imageUrl = url,
                        groupColor = theme?.colors.toGroupColor()
                    )
                }
                "Challenge" -> {
                    // challengeType checks the raw type, not the normalized one. Any type
                    // containing "build" in any letter case gives BUILD, and everything else gives
                    // DECORATE.
                    return FeedItem.Challenge(
                        id = itemId,
                        imageUrl = url,
                        groupColor = theme?.colors.toGroupColor(),
                        challengeType = if (type.contains("build", true)) ChallengeType.BUILD
                        else ChallengeType.DECORATE
                    )
                }
                "Quiz" -> {
                    return FeedItem.Quiz(
                        id = itemId,
                        imageUrl = url,
                        groupColor = theme?.colors.toGroupColor()
                    )
                }
                "Article" -> {
                    return FeedItem.Article(
                        id = itemId,
                        imageUrl = url,
                        groupColor = theme?.colors.toGroupColor()
                    )
                }
                "Poll" -> {
                    return FeedItem.Poll(
                        id = itemId,
                        imageUrl = url,
                        groupColor = theme?.colors.toGroupColor()
                    )
                }
                "Product" -> {
                    return FeedItem.Product(
                        id = itemId,
                        imageUrl = url,
                        groupColor = theme?.colors.toGroupColor()
                    )
                }
                "Competition" -> {
                    // competitionType is not passed, so it stays UNDEFINED.
                    return FeedItem.Competition(
                        id = itemId,
                        imageUrl = url,
                        groupColor = theme?.colors.toGroupColor()
                    )
                }
                "NpcPost" -> {
                    // Only when systemTags contains "video" is an NpcVideo built, which also
                    // carries a group color. Otherwise, including when systemTags is null, the
                    // result is an NpcAlbum.
                    return if (systemTags?.contains("video") == true) {
                        FeedItem.NpcVideo(
                            id = itemId,
                            imageUrl = url,
                            profileColor = theme?.colors.toColorScheme(),
                            groupColor = theme?.colors.toGroupColor()
                        )
                    } else {
                        FeedItem.NpcAlbum(
                            id = itemId,
                            imageUrl = url,
                            profileColor = theme?.colors.toColorScheme()
                        )
                    }
                }
            }

            // Reached only when toModelType returns a string that none of the branches handle.
            throw PlainIoException("FeedItemType $type not handled for Favorite Item")
        }
    }

    throw PlainIoException()
}
