/*
 * Defines every row variant a feed can show as one sealed hierarchy, so a renderer can branch on
 * the concrete type with an exhaustive when. Most variants are plain immutable holders for
 * call-to-action images, headers, banners, lists, loading, placeholder, empty and error rows. The
 * content variants (poll, product, article, video, NPC posts, competition, album, challenge, quiz)
 * also implement LikeableItem and Item. A like or favorite change is applied by building a new
 * instance through copy, not by mutating the existing one. The companion fromDto factories map
 * content-feed DTOs into these rows and leave isFavorite as null.
 */
package app.feed.model

import android.net.Uri
import app.common.model.Item
import app.campaign.model.CampaignData
import app.campaign.model.CampaignState
import app.contentfeed.model.Album
import app.contentfeed.model.NpcAlbum
import app.contentfeed.model.NpcVideo
import app.destination.CtaContent
import app.destination.Destination
import app.destination.ImageContent
import app.expandcollapse.ExpandCollapseUiModel
import app.group.GroupColor
import app.like.LikeUiData
import app.like.LikeableItem
import app.model.AuthorModel
import app.model.SectionModel
import app.model.SocialModel
import app.profile.color.ProfileColor
import app.reporting.ReportReasonDisplay
import com.alnolin.sdk.contentfeed.model.ChallengeType
import header.HeaderItem
import hub.campaign.HubCampaignSubSection
import infobanner.InfoBannerUiModel
import related.LikeUiDataMapper
import java.util.UUID

/**
 * Sealed, so every subtype lives in this file and a when over FeedItem needs no else branch when
 * all cases are listed.
 */
sealed class FeedItem {

    data class SingleImageCta(
        val images: List<Uri>,
        val target: Destination,
        val intermediateStep: ImageContent?,
    ) : FeedItem()

    data class CountdownCta(
        val images: List<Uri>,
        val target: Destination,
        val countdownData: CtaContent?,
    ) : FeedItem()

    data class SingleImageWithTitleCta(
        val images: List<Uri>,
        val title: String,
        val target: Destination,
        val intermediateStep: ImageContent?,
    ) : FeedItem()

    /**
     * Both the image and the video URI are nullable and nothing here requires either one to be
     * set, so a renderer must handle both being null.
     */
    data class SubSectionHeaderImage(
        val imageUrl: Uri?,
        val videoUri: Uri?,
        val groupColor: GroupColor?,
    ) : FeedItem()

    /**
     * Stateless singleton, so comparisons and when branches match it by identity and every use
     * shares one instance.
     */
    object LoadingState : FeedItem()

    object Placeholder : FeedItem()

    data class HubSectionList(val subsections: List<HubCampaignSubSection>) : FeedItem()

    data class InfoBanner(val bannerUiModel: InfoBannerUiModel) : FeedItem()

    data class InfoBannerList(val banners: List<InfoBannerUiModel>) : FeedItem()

    /**
     * Not a LikeableItem or Item, so like and favorite copy helpers cannot be applied to a group
     * set.
     */
    data class GroupSet(
        val id: UUID,
        val image: Uri,
        val title: String,
        val setNumber: Int,
        val hasBuildIdea: Boolean,
        val groupColor: GroupColor,
    ) : FeedItem()

    /**
     * id, likeUiData and title override interface properties. isFavorite is nullable, and the null
     * passes unchanged into isEnabled.
     */
    data class PollContent(
        override val id: UUID,
        override val likeUiData: LikeUiData,
        val isFavorite: Boolean?,
        override val title: String,
        val description: String,
        val primaryImage: Uri,
        val header: HeaderItem,
        val social: SocialModel,
        val groupTagId: UUID?,
        val groupColor: GroupColor,
        val themeName: String,
        val hubCampaignModel: SectionModel?,
    ) : FeedItem(), LikeableItem, Item {
        // Declared in the body, not the constructor, so it is left out of the generated equals,
        // hashCode, toString and copy. Two polls with equal constructor values compare equal.
        private val contentType = "Poll"
        // Returns the same object as the likeUiData property.
        fun getUiData(): LikeUiData = likeUiData
        fun getContentType() = contentType
        override val isEnabled: Boolean? get() = isFavorite
        // Returns a new instance with only isFavorite replaced. The declared return type is Item,
        // so a caller needing PollContent has to cast.
        override fun copyWithEnabled(enabled: Boolean): Item = copy(isFavorite = enabled)
        // A null likes falls back to the current count. For example, with likes = null and a
        // current count of 12, copyWithLikes receives (like, 12). like itself is passed through as
        // given.
        override fun copyWithLike(like: Boolean?, likes: Long?): LikeableItem =
            copy(likeUiData = likeUiData.copyWithLikes(like, likes ?: likeUiData.likes))
    }

    data class ProductContent(
        override val id: UUID,
        override val likeUiData: LikeUiData,
        val isFavorite: Boolean?,
        override val title: String,
        val description: String,
        val primaryImage: Uri,
        val header: HeaderItem,
        val themeName: String,
        val groupTagId: UUID?,
        val groupColor: GroupColor,
        val hubCampaignModel: SectionModel?,
    ) : FeedItem(), LikeableItem, Item {
        /**
         * Same pattern as the poll variant. The label is outside the data-class equality, and the
         * copy helpers replace only isFavorite or likeUiData.
         */
        private val contentType = "Product"
        fun getUiData(): LikeUiData = likeUiData
        fun getContentType() = contentType
        override val isEnabled: Boolean? get() = isFavorite
        override fun copyWithEnabled(enabled: Boolean): Item = copy(isFavorite = enabled)
        override fun copyWithLike(like: Boolean?, likes: Long?): LikeableItem =
            copy(likeUiData = likeUiData.copyWithLikes(like, likes ?: likeUiData.likes))
    }

    /**
     * campaignData is keyed by CampaignState, so it holds at most one CampaignData per state.
     */
    data class ArticleContent(
        override val id: UUID,
        override val likeUiData: LikeUiData,
        val isFavorite: Boolean?,
        override val title: String,
        val description: String,
        val primaryImage: Uri,
        val header: HeaderItem,
        val themeName: String,
        val groupTagId: UUID?,
        val groupColor: GroupColor,
        val campaignData: Map<CampaignState, CampaignData>,
        val hubCampaignModel: SectionModel?,
    ) : FeedItem(), LikeableItem, Item {
        /**
         * Fixed label for articles. It is the only content variant here that also carries
         * campaignData.
         */
        private val contentType = "Article"
        fun getUiData(): LikeUiData = likeUiData
        fun getContentType() = contentType
        override val isEnabled: Boolean? get() = isFavorite
        override fun copyWithEnabled(enabled: Boolean): Item = copy(isFavorite = enabled)
        override fun copyWithLike(like: Boolean?, likes: Long?): LikeableItem =
            copy(likeUiData = likeUiData.copyWithLikes(like, likes ?: likeUiData.likes))
    }

    data class VideoContent(
        override val id: UUID,
        override val likeUiData: LikeUiData,
        val isFavorite: Boolean?,
        override val title: String,
        val description: String,
        val primaryImage: Uri,
        val header: HeaderItem,
        val themeName: String,
        val groupTagId: UUID?,
        val groupColor: GroupColor,
        val hubCampaignModel: SectionModel?,
    ) : FeedItem(), LikeableItem, Item {
        private val contentType = "Video"
        fun getUiData(): LikeUiData = likeUiData
        fun getContentType() = contentType
        override val isEnabled: Boolean? get() = isFavorite
        override fun copyWithEnabled(enabled: Boolean): Item = copy(isFavorite = enabled)
        /**
         * Same like-copy rule: a null likes keeps likeUiData.likes, and other fields are carried
         * over unchanged by copy.
         */
        override fun copyWithLike(like: Boolean?, likes: Long?): LikeableItem =
            copy(likeUiData = likeUiData.copyWithLikes(like, likes ?: likeUiData.likes))
    }

    data class NpcAlbumContent(
        override val id: UUID,
        override val likeUiData: LikeUiData,
        val isFavorite: Boolean?,
        override val title: String,
        val description: String,
        val primaryImage: Uri,
        val author: AuthorModel,
        val profileColor: ProfileColor,
    ) : FeedItem(), LikeableItem, Item {
        /**
         * The same label as NpcVideoContent, so getContentType cannot tell an NPC album from an
         * NPC video. Branch on the class for that.
         */
        private val contentType = "NpcPost"
        fun getUiData(): LikeUiData = likeUiData
        fun getContentType() = contentType
        override val isEnabled: Boolean? get() = isFavorite
        override fun copyWithEnabled(enabled: Boolean): Item = copy(isFavorite = enabled)
        override fun copyWithLike(like: Boolean?, likes: Long?): LikeableItem =
            copy(likeUiData = likeUiData.copyWithLikes(like, likes ?: likeUiData.likes))

        companion object {
            // Maps an NpcAlbum DTO field by field. The like data comes from LikeUiDataMapper.map
            // with null as its first argument and the album's social model. isFavorite starts as
            // null because the DTO supplies none.
            fun fromDto(album: NpcAlbum): NpcAlbumContent = NpcAlbumContent(
                id = album.id,
                likeUiData = LikeUiDataMapper.map(null, album.social),
                isFavorite = null,
                title = album.title,
                description = album.description,
                primaryImage = album.primaryImage,
                author = album.author,
                profileColor = album.profileColor,
            )
        }
    }

    data class NpcVideoContent(
        override val id: UUID,
        override val likeUiData: LikeUiData,
        val isFavorite: Boolean?,
        override val title: String,
        val description: String,
        val primaryImage: Uri,
        val author: AuthorModel,
        val profileColor: ProfileColor,
        val groupColor: GroupColor,
    ) : FeedItem(), LikeableItem, Item {
        /**
         * Shares the NpcPost label with NpcAlbumContent.
         */
        private val contentType = "NpcPost"
        fun getUiData(): LikeUiData = likeUiData
        fun getContentType() = contentType
        override val isEnabled: Boolean? get() = isFavorite
        override fun copyWithEnabled(enabled: Boolean): Item = copy(isFavorite = enabled)
        override fun copyWithLike(like: Boolean?, likes: Long?): LikeableItem =
            copy(likeUiData = likeUiData.copyWithLikes(like, likes ?: likeUiData.likes))

        companion object {
            // Mirrors the NPC album mapping and also copies groupColor, which only the video
            // variant carries.
            fun fromDto(video: NpcVideo): NpcVideoContent = NpcVideoContent(
                id = video.id,
                likeUiData = LikeUiDataMapper.map(null, video.social),
                isFavorite = null,
                title = video.title,
                description = video.description,
                primaryImage = video.primaryImage,
                author = video.author,
                profileColor = video.profileColor,
                groupColor = video.groupColor,
            )
        }
    }

    /**
     * hasVideo is a plain flag set by whoever builds the row. Nothing in this class derives it
     * from primaryImage.
     */
    data class CompetitionContent(
        override val id: UUID,
        override val likeUiData: LikeUiData,
        val isFavorite: Boolean?,
        override val title: String,
        val description: String,
        val primaryImage: Uri,
        val header: HeaderItem,
        val social: SocialModel,
        val groupTagId: UUID?,
        val groupColor: GroupColor,
        val themeName: String,
        val hubCampaignModel: SectionModel?,
        val hasVideo: Boolean,
    ) : FeedItem(), LikeableItem, Item {
        private val contentType = "Competition"
        fun getUiData(): LikeUiData = likeUiData
        fun getContentType() = contentType
        override val isEnabled: Boolean? get() = isFavorite
        override fun copyWithEnabled(enabled: Boolean): Item = copy(isFavorite = enabled)
        override fun copyWithLike(like: Boolean?, likes: Long?): LikeableItem =
            copy(likeUiData = likeUiData.copyWithLikes(like, likes ?: likeUiData.likes))
    }

    /**
     * Not likeable. Ownership is stored directly as isOwn, whereas AlbumContent stores the
     * inverted reportability instead.
     */
    data class AlbumSubmission(
        val id: UUID,
        val title: String,
        val image: Uri,
        val author: AuthorModel,
        val isMultipleImage: Boolean,
        val shouldPlayAsGif: Boolean,
        val isOwn: Boolean,
        val culture: String?,
    ) : FeedItem() {
        companion object
    }

    data class AlbumContent(
        override val id: UUID,
        override val likeUiData: LikeUiData,
        val isFavorite: Boolean?,
        override val title: String,
        val description: String,
        val primaryImage: Uri,
        val author: AuthorModel,
        val assetCount: Int,
        val shouldPlayAsGif: Boolean,
        val isReportable: Boolean,
        val textCommentsAllowed: Boolean,
        val culture: String?,
    ) : FeedItem(), LikeableItem, Item {
        /**
         * Has no contentType field and returns the literal on each call. The result is still
         * outside equality, as with the other variants.
         */
        fun getUiData(): LikeUiData = likeUiData
        fun getContentType() = "Album"
        override val isEnabled: Boolean? get() = isFavorite
        override fun copyWithEnabled(enabled: Boolean): Item = copy(isFavorite = enabled)
        override fun copyWithLike(like: Boolean?, likes: Long?): LikeableItem =
            copy(likeUiData = likeUiData.copyWithLikes(like, likes ?: likeUiData.likes))

        companion object {
            // isOwn is called once with the author's user id, and its result is inverted. If it
            // returns true for that id, isReportable is false, and otherwise true. isFavorite
            // starts as null, like the other fromDto factories.
            fun fromDto(album: Album, isOwn: (UUID) -> Boolean): AlbumContent {
                return AlbumContent(
                    id = album.id,
                    title = album.title,
                    description = album.description,
                    primaryImage = album.primaryImage,
                    likeUiData = LikeUiDataMapper.map(null, album.social),
                    assetCount = album.assetCount,
                    shouldPlayAsGif = album.shouldPlayAsGif,
                    isFavorite = null,
                    textCommentsAllowed = album.textCommentsAllowed,
                    author = album.author,
                    isReportable = !isOwn(album.author.userId),
                    culture = album.culture,
                )
            }
        }
    }

    /**
     * challengeType comes from the SDK's content-feed model and is carried as given. The like and
     * favorite handling matches the other content variants.
     */
    data class ChallengeContent(
        override val id: UUID,
        override val likeUiData: LikeUiData,
        val isFavorite: Boolean?,
        override val title: String,
        val description: String,
        val primaryImage: Uri,
        val header: HeaderItem,
        val social: SocialModel,
        val challengeType: ChallengeType,
        val groupTagId: UUID?,
        val groupColor: GroupColor,
        val themeName: String,
        val hubCampaignModel: SectionModel?,
        val hasVideo: Boolean,
    ) : FeedItem(), LikeableItem, Item {
        private val contentType = "Challenge"
        fun getUiData(): LikeUiData = likeUiData
        fun getContentType() = contentType
        override val isEnabled: Boolean? get() = isFavorite
        override fun copyWithEnabled(enabled: Boolean): Item = copy(isFavorite = enabled)
        override fun copyWithLike(like: Boolean?, likes: Long?): LikeableItem =
            copy(likeUiData = likeUiData.copyWithLikes(like, likes ?: likeUiData.likes))
    }

    /**
     * Has the same fields as CompetitionContent but is a distinct type, so a when or an equality
     * check treats the two separately.
     */
    data class QuizContent(
        override val id: UUID,
        override val likeUiData: LikeUiData,
        val isFavorite: Boolean?,
        override val title: String,
        val description: String,
        val primaryImage: Uri,
        val header: HeaderItem,
        val social: SocialModel,
        val groupTagId: UUID?,
        val groupColor: GroupColor,
        val themeName: String,
        val hubCampaignModel: SectionModel?,
        val hasVideo: Boolean,
    ) : FeedItem(), LikeableItem, Item {

        /**
         * Label for quizzes. Like the other body-declared labels, it is not a constructor
         * parameter and is not copied or compared.
         */
        private val contentType = "Quiz"

        fun getUiData(): LikeUiData = likeUiData
        fun getContentType() = contentType
        override val isEnabled: Boolean? get() = isFavorite
        override fun copyWithEnabled(enabled: Boolean): Item = copy(isFavorite = enabled)
        /**
         * As elsewhere, a null likes keeps the current count rather than clearing it.
         */
        override fun copyWithLike(like: Boolean?, likes: Long?): LikeableItem =
            copy(likeUiData = likeUiData.copyWithLikes(like, likes ?: likeUiData.likes))
    }

    /**
     * hangerItems holds app.challenge.mapping.FeedItem, a different type from this sealed class.
     * The full name is needed because both types share the simple name FeedItem.
     */
    data class HangerContent(
        val title: String,
        val hangerItems: List<app.challenge.mapping.FeedItem>,
        val hangerBackgroundColor: GroupColor?,
    ) : FeedItem()

    /**
     * Wraps the characters in a nested UI model. Each character has its own isSelected flag, and
     * nothing here limits how many can be selected at once.
     */
    data class GroupCharacterList(val characters: List<CharacterUiModel>) : FeedItem() {
        data class CharacterUiModel(
            val id: UUID,
            val title: String,
            val description: String,
            val social: SocialModel,
            val mugShot: Uri,
            val fullBodyImage: Uri,
            val isSelected: Boolean,
            val groupColor: GroupColor
        )
    }

    /**
     * contextColor is an optional string and is passed through without parsing or validation.
     */
    data class EmptyState(val contextColor: String?) : FeedItem()

    /**
     * The id is a String here, unlike the UUID ids of the content variants, so matching it against
     * a content row requires a conversion.
     */
    data class ReportedContent(val id: String, val reportingReason: ReportReasonDisplay) : FeedItem()

    data class ExpandCollapse(val model: ExpandCollapseUiModel) : FeedItem()

    /**
     * Carries a flag telling network errors from other errors, plus the same optional context
     * color as EmptyState.
     */
    data class GroupDetailError(
        val contextColor: String?,
        val isNetworkError: Boolean,
    ) : FeedItem()
}
