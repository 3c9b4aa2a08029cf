/*
 * Defines the closed set of row models for a related-content list: layout-only markers, an error
 * row, one data class per content kind, and a row for reported content. Likeable kinds implement
 * LikeableItem and return an updated copy from copyWithLike instead of changing state in place.
 * The album and NPC kinds also implement Favoritable and flip isFavorite through copyWithEnabled.
 * Every subclass is a data class or a singleton object, so two lists of these items compare by
 * value.
 */
package app.detail.related

import android.net.Uri
import app.campaign.model.CampaignData
import app.campaign.model.CampaignState
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView.ContentAction
import com.alnolin.sdk.contentfeed.model.ChallengeType
import favorite.Favoritable
import app.group.GroupColor
import header.HeaderItem
import app.like.LikeUiData
import app.like.LikeableItem
import app.model.AuthorModel
import app.model.SectionModel
import app.model.SocialModel
import app.profile.color.ProfileColor
import java.util.UUID

/**
 * Being sealed, every exhaustive when over RelatedItem must cover each subclass below, so adding a
 * kind forces those branches to be updated.
 */
sealed class RelatedItem {
    /**
     * Spacer, separator, footer and placeholder carry no data, so each is a single shared
     * instance.
     */
    object RelatedSpacer : RelatedItem()
    object RelatedSeparator : RelatedItem()
    object RelatedFooter : RelatedItem()
    object RelatedPlaceholder : RelatedItem()
    /**
     * The flag separates a connectivity failure from any other load error; it is the only field.
     */
    data class RelatedErrorItem(val isNoInternetError: Boolean) : RelatedItem()

    data class RelatedArticleItem(
        override val id: UUID,
        val title: String,
        val description: String,
        val image: Uri,
        val header: HeaderItem,
        val groupColor: GroupColor,
        override val likeUiData: LikeUiData,
        val campaignData: Map<CampaignState, CampaignData>,
        val hubCampaignModel: SectionModel?,
    ) : RelatedItem(), LikeableItem {
        /**
         * A null likes falls back to the current count. For example, with 5 likes, calling (true,
         * null) passes 5 and calling (true, 6) passes 6. The liked value goes through to
         * copyWithLikes unchanged, even when it is null.
         */
        override fun copyWithLike(liked: Boolean?, likes: Long?) =
            copy(likeUiData = likeUiData.copyWithLikes(liked, likes ?: likeUiData.likes))
    }

    data class RelatedVideoItem(
        override val id: UUID,
        val title: String,
        val description: String,
        val image: Uri,
        val header: HeaderItem,
        val groupColor: GroupColor,
        override val likeUiData: LikeUiData,
        val hubCampaignModel: SectionModel?,
    ) : RelatedItem(), LikeableItem {
        /**
         * Same like-update rule as the article row, but this row has no campaignData map.
         */
        override fun copyWithLike(liked: Boolean?, likes: Long?) =
            copy(likeUiData = likeUiData.copyWithLikes(liked, likes ?: likeUiData.likes))
    }

    data class RelatedProductItem(
        override val id: UUID,
        val title: String,
        val description: String,
        val image: Uri,
        val header: HeaderItem,
        val groupColor: GroupColor,
        override val likeUiData: LikeUiData,
        val hubCampaignModel: SectionModel?,
    ) : RelatedItem(), LikeableItem {
        /**
         * Same like-update rule as the article row. Only likeUiData changes and every other field
         * is copied as is.
         */
        override fun copyWithLike(liked: Boolean?, likes: Long?) =
            copy(likeUiData = likeUiData.copyWithLikes(liked, likes ?: likeUiData.likes))

    }

    /**
     * Competition, challenge, poll and quiz rows take social data from SocialModel instead of
     * LikeUiData. They do not implement LikeableItem, so copyWithLike cannot update them and their
     * id overrides nothing.
     */
    data class RelatedCompetitionItem(
        val id: UUID,
        val title: String,
        val description: String,
        val image: Uri,
        val header: HeaderItem,
        val groupColor: GroupColor,
        val social: SocialModel,
        val hubCampaignModel: SectionModel?,
    ) : RelatedItem()

    /**
     * Differs from the competition row only by challengeType.
     */
    data class RelatedChallengeItem(
        val id: UUID,
        val title: String,
        val description: String,
        val image: Uri,
        val header: HeaderItem,
        val challengeType: ChallengeType,
        val groupColor: GroupColor,
        val social: SocialModel,
        val hubCampaignModel: SectionModel?,
    ) : RelatedItem()

    data class RelatedPollItem(
        val id: UUID,
        val title: String,
        val description: String,
        val image: Uri,
        val header: HeaderItem,
        val groupColor: GroupColor,
        val social: SocialModel,
        val hubCampaignModel: SectionModel?,
    ) : RelatedItem()

    data class RelatedQuizItem(
        val id: UUID,
        val title: String,
        val description: String,
        val image: Uri,
        val header: HeaderItem,
        val groupColor: GroupColor,
        val social: SocialModel,
        val hubCampaignModel: SectionModel?,
    ) : RelatedItem()

    /**
     * Unlike the article-style rows, description may be null and the header is replaced by author
     * and asset fields.
     */
    data class RelatedAlbumItem(
        override val id: UUID,
        val title: String,
        val description: String?,
        val image: Uri,
        val author: AuthorModel,
        val isMultipleImage: Boolean,
        val assetCount: Int,
        val shouldPlayAsGif: Boolean,
        val isOwnContent: Boolean,
        val culture: String?,
        override val likeUiData: LikeUiData,
        override val isFavorite: Boolean?,
    ) :
        RelatedItem(), LikeableItem, Favoritable {
        // A computed getter, so it always returns the same constant and is not part of equals or
        // copy.
        override val contentType: String get() = "Album"

        // Own content can be deleted, other content can only be reported.
        val actions = listOf(
            if (isOwnContent) ContentAction.DELETE else ContentAction.REPORT,
            ContentAction.SHARE,
        )

        // Only isFavorite changes. A Favoritable caller passes the new state and gets a fresh
        // instance back.
        override fun copyWithEnabled(enabled: Boolean) = copy(isFavorite = enabled)

        override fun copyWithLike(liked: Boolean?, likes: Long?) =
            copy(likeUiData = likeUiData.copyWithLikes(liked, likes ?: likeUiData.likes))
    }

    /**
     * Shares the contentType "NpcPost" with RelatedNpcVideo, so contentType alone cannot tell the
     * two apart. Unlike RelatedAlbumItem, it builds no actions list.
     */
    data class RelatedNpcAlbum(
        override val id: UUID,
        val title: String,
        val description: String?,
        val image: Uri,
        val author: AuthorModel,
        val isMultipleImage: Boolean,
        val assetCount: Int,
        val npcColor: ProfileColor,
        val isOwnComment: Boolean,
        override val likeUiData: LikeUiData,
        override val isFavorite: Boolean?,
    ) : RelatedItem(), LikeableItem, Favoritable {
        override val contentType: String get() = "NpcPost"

        override fun copyWithEnabled(enabled: Boolean) = copy(isFavorite = enabled)

        override fun copyWithLike(liked: Boolean?, likes: Long?) =
            copy(likeUiData = likeUiData.copyWithLikes(liked, likes ?: likeUiData.likes))
    }

    /**
     * Differs from RelatedNpcAlbum only by the extra groupColor field.
     */
    data class RelatedNpcVideo(
        override val id: UUID,
        val title: String,
        val description: String?,
        val image: Uri,
        val author: AuthorModel,
        val isMultipleImage: Boolean,
        val assetCount: Int,
        val npcColor: ProfileColor,
        val groupColor: GroupColor,
        val isOwnComment: Boolean,
        override val likeUiData: LikeUiData,
        override val isFavorite: Boolean?,
    ) : RelatedItem(), LikeableItem, Favoritable {
        override val contentType: String get() = "NpcPost"

        override fun copyWithEnabled(enabled: Boolean) = copy(isFavorite = enabled)

        override fun copyWithLike(liked: Boolean?, likes: Long?) =
            copy(likeUiData = likeUiData.copyWithLikes(liked, likes ?: likeUiData.likes))
    }

    /**
     * Holds just an id and two Int values, with no title, image or like data.
     */
    data class RelatedReportedItem(val id: UUID, val icon: Int, val reason: Int) : RelatedItem()
}
