/*
 * Defines the closed set of entry kinds a content feed can hold, so a `when` over FeedItem can be
 * exhaustive without an else branch. Every variant has a UUID id and a title. Beyond that they
 * take three shapes: campaign-linked content with header, group color and optional section and
 * team models; NPC media with author and profile color; and albums with asset counts.
 */
package app.challenge.mapping

import android.net.Uri
import app.campaign.model.CampaignData
import app.campaign.model.CampaignState
import app.group.GroupColor
import app.model.AuthorModel
import app.model.SectionModel
import app.model.TeamModel
import app.profile.color.ProfileColor
import com.alnolin.sdk.contentfeed.model.ChallengeType
import header.HeaderItem
import java.util.UUID

/**
 * Subclasses are data classes, so equality and hashing compare every constructor property rather
 * than identity.
 */
sealed class FeedItem {
    data class Product(
        val id: UUID,
        val title: String,
        val primaryImage: Uri?,
        val header: HeaderItem?,
        val groupColor: GroupColor,
        val hubCampaignModel: SectionModel?,
        val promoterNpcModel: TeamModel?
    ) : FeedItem()

    data class NpcVideo(
        val id: UUID,
        val title: String,
        val image: Uri?,
        val author: AuthorModel,
        val profileColor: ProfileColor,
        val groupColor: GroupColor
    ) : FeedItem()

    data class NpcAlbum(
        val id: UUID,
        val title: String,
        val image: Uri?,
        val author: AuthorModel,
        val profileColor: ProfileColor,
    ) : FeedItem()

    /**
     * The only variant with neither a header nor a color field.
     */
    data class Album(
        val id: UUID,
        val title: String,
        val primaryImage: Uri?,
        val author: AuthorModel,
        val assetCount: Int,
        val shouldPlayAsGif: Boolean,
    ) : FeedItem()

    data class Video(
        val id: UUID,
        val title: String,
        val primaryImage: Uri?,
        val header: HeaderItem?,
        val groupColor: GroupColor,
        val hubCampaignModel: SectionModel?,
        val promoterNpcModel: TeamModel?
    ) : FeedItem()

    /**
     * campaignData comes before parameters that have no default, so it can be omitted only when
     * the later ones are passed by name. Each instance then gets its own new empty map, and
     * changes to that map change this item's equals and hashCode results.
     */
    data class Article(
        val id: UUID,
        val title: String,
        val primaryImage: Uri?,
        val header: HeaderItem?,
        val groupColor: GroupColor,
        val campaignData: MutableMap<CampaignState, CampaignData> = mutableMapOf(),
        val hubCampaignModel: SectionModel?,
        val promoterNpcModel: TeamModel?
    ) : FeedItem()

    /**
     * Differs from the other campaign-linked variants only by challengeType.
     */
    data class Challenge(
        val id: UUID,
        val title: String,
        val primaryImage: Uri?,
        val header: HeaderItem?,
        val groupColor: GroupColor,
        val challengeType: ChallengeType,
        val hubCampaignModel: SectionModel?,
        val promoterNpcModel: TeamModel?
    ) : FeedItem()

    data class Poll(
        val id: UUID,
        val title: String,
        val primaryImage: Uri?,
        val header: HeaderItem?,
        val groupColor: GroupColor,
        val hubCampaignModel: SectionModel?,
        val promoterNpcModel: TeamModel?
    ) : FeedItem()

    data class Quiz(
        val id: UUID,
        val title: String,
        val primaryImage: Uri?,
        val header: HeaderItem?,
        val groupColor: GroupColor,
        val hubCampaignModel: SectionModel?,
        val promoterNpcModel: TeamModel?
    ) : FeedItem()

    /**
     * Has the same fields as Product, Video, Poll and Quiz, so only the class tells these five
     * apart; items of different classes are never equal.
     */
    data class Competition(
        val id: UUID,
        val title: String,
        val primaryImage: Uri?,
        val header: HeaderItem?,
        val groupColor: GroupColor,
        val hubCampaignModel: SectionModel?,
        val promoterNpcModel: TeamModel?
    ) : FeedItem()
}
