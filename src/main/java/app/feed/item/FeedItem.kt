/*
 * Models a favorited feed entry as one of ten immutable variants, each fixing the typeName string
 * for its kind. All variants share an id, and the rest carry an image address plus whatever colors
 * and flags that variant needs. The two Npc variants share one typeName, so typeName alone cannot
 * tell them apart; only the concrete class can.
 */
package app.feed.item

import android.net.Uri
import app.group.GroupColor
import app.profile.color.ProfileColor
import com.alnolin.sdk.contentfeed.model.ChallengeType
import com.alnolin.sdk.contentfeed.model.CompetitionType
import java.util.UUID

/**
 * Each subclass constructor sets typeName, never the caller; each data class redeclares id, so id
 * takes part in equals and copy.
 */
sealed class FeedItem(open val id: UUID, val typeName: String) {
    data class Album(
        override val id: UUID,
        val imageUrl: Uri?,
        val isMultipleImage: Boolean,
        val shouldPlayAsGif: Boolean
    ) : FeedItem(id, "Album")

    data class Video(
        override val id: UUID,
        val imageUrl: Uri?,
        val groupColor: GroupColor
    ) : FeedItem(id, "Video")

    data class Quiz(
        override val id: UUID,
        val imageUrl: Uri?,
        val groupColor: GroupColor
    ) : FeedItem(id, "Quiz")

    data class Poll(
        override val id: UUID,
        val imageUrl: Uri?,
        val groupColor: GroupColor
    ) : FeedItem(id, "Poll")

    data class Article(
        override val id: UUID,
        val imageUrl: Uri?,
        val groupColor: GroupColor
    ) : FeedItem(id, "Article")

    data class Product(
        override val id: UUID,
        val imageUrl: Uri?,
        val groupColor: GroupColor
    ) : FeedItem(id, "Product")

    data class Challenge(
        override val id: UUID,
        val imageUrl: Uri?,
        val groupColor: GroupColor,
        val challengeType: ChallengeType
    ) : FeedItem(id, "Challenge")

    /**
     * Defaults to UNDEFINED, and the mapper leaves it that way.
     */
    data class Competition(
        override val id: UUID,
        val imageUrl: Uri?,
        val groupColor: GroupColor,
        val competitionType: CompetitionType = CompetitionType.UNDEFINED
    ) : FeedItem(id, "Competition")

    data class NpcAlbum(
        override val id: UUID,
        val imageUrl: Uri?,
        val profileColor: ProfileColor
    ) : FeedItem(id, "NpcPost")

    data class NpcVideo(
        override val id: UUID,
        val imageUrl: Uri?,
        val profileColor: ProfileColor,
        val groupColor: GroupColor
    ) : FeedItem(id, "NpcPost")
}
