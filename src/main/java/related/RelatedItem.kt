/*
 * Models related-content entries as one closed family of data holders, each with a UUID id, a
 * title, an image Uri and a SocialModel. Because the base is sealed, a when over a RelatedItem can
 * be exhaustive, so a new subtype must be handled wherever such a when exists. Album-style entries
 * carry an AuthorModel, an asset count and a nullable description. The rest carry a box logo, an
 * optional group tag id, a group colour and optional hub campaign and promoter models.
 */
package related

import android.net.Uri
import app.campaign.model.CampaignData
import app.campaign.model.CampaignState
import app.group.GroupColor
import app.model.AuthorModel
import app.model.SectionModel
import app.model.SocialModel
import app.model.TeamModel
import app.profile.color.ProfileColor
import com.alnolin.sdk.contentfeed.model.ChallengeType
import java.util.UUID
import reportfilter.ReportFilter

sealed class RelatedItem {

    /**
     * Every subtype sets this in its constructor, so code holding only the base type can key lists
     * by it. Uniqueness is not enforced here.
     */
    abstract val id: UUID

    /**
     * reportModel defaults to null and may be omitted. shouldPlayAsGif and culture appear only on
     * this shape.
     */
    data class RelatedAlbumItem(
        override val id: UUID,
        val title: String,
        val description: String?,
        val image: Uri,
        val author: AuthorModel,
        val assetCount: Int,
        val shouldPlayAsGif: Boolean,
        val culture: String?,
        val social: SocialModel,
        val reportModel: ReportFilter? = null,
    ) : RelatedItem()

    /**
     * This is the only subtype with campaign state. campaignData defaults to a new empty map for
     * each instance. Because it comes before required parameters, callers who omit it must pass
     * hubCampaignModel and promoterNpcModel by name. The map's contents take part in equals and
     * hashCode.
     */
    data class RelatedArticleItem(
        override val id: UUID,
        val title: String,
        val description: String,
        val image: Uri,
        val boxLogo: Uri,
        val groupTagId: UUID?,
        val groupColor: GroupColor,
        val social: SocialModel,
        val campaignData: MutableMap<CampaignState, CampaignData> =
            mutableMapOf(),
        val hubCampaignModel: SectionModel?,
        val promoterNpcModel: TeamModel?,
    ) : RelatedItem()

    /**
     * Shares the tagged-item fields and adds a ChallengeType.
     */
    data class RelatedChallengeItem(
        override val id: UUID,
        val title: String,
        val description: String,
        val image: Uri,
        val challengeType: ChallengeType,
        val boxLogo: Uri,
        val groupTagId: UUID?,
        val groupColor: GroupColor,
        val social: SocialModel,
        val hubCampaignModel: SectionModel?,
        val promoterNpcModel: TeamModel?,
    ) : RelatedItem()

    /**
     * The fields match the poll, product, quiz and video items exactly. Only the subtype tells
     * them apart, both in a when and in data-class equals, which also checks the class.
     */
    data class RelatedCompetitionItem(
        override val id: UUID,
        val title: String,
        val description: String,
        val image: Uri,
        val boxLogo: Uri,
        val groupTagId: UUID?,
        val groupColor: GroupColor,
        val social: SocialModel,
        val hubCampaignModel: SectionModel?,
        val promoterNpcModel: TeamModel?,
    ) : RelatedItem()

    /**
     * Like the album item, but with a ProfileColor in place of the GIF and culture fields.
     */
    data class RelatedNpcAlbum(
        override val id: UUID,
        val title: String,
        val description: String?,
        val image: Uri,
        val author: AuthorModel,
        val assetCount: Int,
        val profileColor: ProfileColor,
        val social: SocialModel,
        val reportModel: ReportFilter? = null,
    ) : RelatedItem()

    /**
     * Differs from RelatedNpcAlbum only by the added GroupColor.
     */
    data class RelatedNpcVideo(
        override val id: UUID,
        val title: String,
        val description: String?,
        val image: Uri,
        val author: AuthorModel,
        val assetCount: Int,
        val profileColor: ProfileColor,
        val groupColor: GroupColor,
        val social: SocialModel,
        val reportModel: ReportFilter? = null,
    ) : RelatedItem()

    data class RelatedPollItem(
        override val id: UUID,
        val title: String,
        val description: String,
        val image: Uri,
        val boxLogo: Uri,
        val groupTagId: UUID?,
        val groupColor: GroupColor,
        val social: SocialModel,
        val hubCampaignModel: SectionModel?,
        val promoterNpcModel: TeamModel?,
    ) : RelatedItem()

    data class RelatedProductItem(
        override val id: UUID,
        val title: String,
        val description: String,
        val image: Uri,
        val boxLogo: Uri,
        val groupTagId: UUID?,
        val groupColor: GroupColor,
        val social: SocialModel,
        val hubCampaignModel: SectionModel?,
        val promoterNpcModel: TeamModel?,
    ) : RelatedItem()

    data class RelatedQuizItem(
        override val id: UUID,
        val title: String,
        val description: String,
        val image: Uri,
        val boxLogo: Uri,
        val groupTagId: UUID?,
        val groupColor: GroupColor,
        val social: SocialModel,
        val hubCampaignModel: SectionModel?,
        val promoterNpcModel: TeamModel?,
    ) : RelatedItem()

    data class RelatedVideoItem(
        override val id: UUID,
        val title: String,
        val description: String,
        val image: Uri,
        val boxLogo: Uri,
        val groupTagId: UUID?,
        val groupColor: GroupColor,
        val social: SocialModel,
        val hubCampaignModel: SectionModel?,
        val promoterNpcModel: TeamModel?,
    ) : RelatedItem()
}
