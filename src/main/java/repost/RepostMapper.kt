package repost

import app.feed.model.FeedItem
import challenge.summary.ChallengeSummary
import java.util.UUID

/**
 * A repost as a feed submission. Reposts come from AlbumMapper.toAlbumItem, so the summary's
 * flags are the album's: isDismissible marks several images, isHighlighted a GIF, and themeName
 * holds the culture. It is the user's own when the author is [userId].
 */
fun FeedItem.AlbumSubmission.Companion.from(repost: ChallengeSummary, userId: UUID) =
    FeedItem.AlbumSubmission(
        repost.id,
        repost.title,
        repost.image!!,
        repost.badge!!,
        repost.isDismissible,
        repost.isHighlighted,
        repost.badge.userId == userId,
        repost.themeName,
    )
