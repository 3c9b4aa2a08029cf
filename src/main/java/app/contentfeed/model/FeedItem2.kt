/*
 * Models each content feed entry as one of ten immutable data classes under a sealed parent, so
 * code that handles entries can branch on the concrete kind. Seven kinds share group fields: a
 * nullable group id, a group color, a logo URI, and optional section and team models. Album,
 * NpcVideo and NpcAlbum instead carry an AuthorModel. Every kind has a UUID, a title and a
 * nullable image URI.
 */
package app.contentfeed.model

import android.net.Uri
import app.campaign.model.CampaignData
import app.campaign.model.CampaignState
import app.group.GroupColor
import app.model.AuthorModel
import app.model.SectionModel
import app.model.TeamModel
import app.profile.color.ProfileColor
import com.alnolin.sdk.contentfeed.model.ChallengeType
import java.util.UUID

/**
 * Because the class is sealed, a when expression over FeedItem2 that covers all ten subclasses
 * needs no else branch, and adding a subclass makes such expressions fail to compile until it is
 * handled.
 */
sealed class FeedItem2 {

    /**
     * campaignData defaults to a new empty map per instance, since the default expression runs on
     * each construction. Being mutable and part of the generated equals and hashCode, entries
     * added later change how this Article compares and hashes.
     */
    data class Article(
        val id: UUID,
        val title: String,
        val image: Uri?,
        val groupId: UUID?,
        val groupColor: GroupColor,
        val boxLogo: Uri,
        val campaignData: MutableMap<CampaignState, CampaignData> = mutableMapOf(),
        val hubCampaignModel: SectionModel?,
        val promoterNpcModel : TeamModel?
    ) : FeedItem2()

    data class Video(
        val id: UUID,
        val title: String,
        val image: Uri?,
        val groupId: UUID?,
        val groupColor: GroupColor,
        val boxLogo: Uri,
        val hubCampaignModel: SectionModel?,
        val promoterNpcModel : TeamModel?
    ) : FeedItem2()

    data class Album(
        val id: UUID,
        val title: String,
        val image: Uri?,
        val author: AuthorModel,
        val assetCount: Int,
        val shouldPlayAsGif: Boolean
    ) : FeedItem2()

    data class Competition(
        val id: UUID,
        val title: String,
        val image: Uri?,
        val groupId: UUID?,
        val groupColor: GroupColor,
        val boxLogo: Uri,
        val hubCampaignModel: SectionModel?,
        val promoterNpcModel : TeamModel?
    ) : FeedItem2()

    /**
     * Challenge is the only group-styled kind that also records a ChallengeType.
     */
    data class Challenge(
        val id: UUID,
        val title: String,
        val image: Uri?,
        val groupId: UUID?,
        val groupColor: GroupColor,
        val boxLogo: Uri,
        val challengeType: ChallengeType,
        val hubCampaignModel: SectionModel?,
        val promoterNpcModel : TeamModel?
    ) : FeedItem2()

    data class Poll(
        val id: UUID,
        val title: String,
        val image: Uri?,
        val groupId: UUID?,
        val groupColor: GroupColor,
        val boxLogo: Uri,
        val hubCampaignModel: SectionModel?,
        val promoterNpcModel : TeamModel?
    ) : FeedItem2()

    data class Product(
        val id: UUID,
        val title: String,
        val image: Uri?,
        val groupId: UUID?,
        val groupColor: GroupColor,
        val boxLogo: Uri,
        val hubCampaignModel: SectionModel?,
        val promoterNpcModel : TeamModel?
    ) : FeedItem2()

    data class Quiz(
        val id: UUID,
        val title: String,
        val image: Uri?,
        val groupId: UUID?,
        val groupColor: GroupColor,
        val boxLogo: Uri,
        val hubCampaignModel: SectionModel?,
        val promoterNpcModel : TeamModel?
    ) : FeedItem2()

    /**
     * NpcVideo holds both a profile color and a group color, whereas NpcAlbum holds only the
     * profile color.
     */
    data class NpcVideo(
        val id: UUID,
        val title: String,
        val image: Uri?,
        val author: AuthorModel,
        val profileColor: ProfileColor,
        val groupColor: GroupColor
    ) : FeedItem2()

    data class NpcAlbum(
        val id: UUID,
        val title: String,
        val image: Uri?,
        val author: AuthorModel,
        val profileColor: ProfileColor
    ) : FeedItem2()
}
