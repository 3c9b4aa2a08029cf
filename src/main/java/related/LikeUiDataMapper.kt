/*
 * Turns domain content into UI state for detail and related lists. map(liked, social) builds the
 * like button's LikeUiData. toFeedItem dispatches on each RelatedItem subtype to its related-list
 * row, reusing the like mapping and the header helper. Because that when has no else branch, a new
 * RelatedItem subtype fails to compile until it gets a case. Related rows always pass null for
 * liked and isFavorite. The two top-level functions at the end are further names for the like
 * mapping.
 */
package related

import app.like.LikeUiData
import app.model.SocialModel
import header.HeaderItem
import java.util.UUID
import app.detail.related.RelatedItem as RelatedUiItem

/**
 * Maps the social counts of a content item to the state of its like button, and related content
 * items to the rows of the related list.
 */
object LikeUiDataMapper {

    /**
     * Without social data the like button is disabled and every count is zero.
     */
    @JvmStatic
    fun map(liked: Boolean?, social: SocialModel?): LikeUiData = LikeUiData(
        enabled = social != null,
        liked = liked,
        likes = social?.likes ?: 0L,
        comments = social?.comments ?: 0L,
        likeButtonOverride = social?.likeButtonOverride ?: 0,
    )

    /**
     * Overloads the like mapping by parameter types. With a RelatedItem and a user id, it is only
     * another name for toFeedItem.
     */
    @JvmStatic
    fun map(item: RelatedItem, publicUserId: UUID): RelatedUiItem = toFeedItem(item, publicUserId)

    /**
     * A reported album becomes a reported row; the viewer's own albums and posts are marked as own
     * content.
     */
    @JvmStatic
    fun toFeedItem(item: RelatedItem, publicUserId: UUID): RelatedUiItem = when (item) {
        is RelatedItem.RelatedAlbumItem -> item.reportModel?.let {
            // When the album carries a report model, the row keeps only its id and the reason's
            // icon and text; title, image and counts are dropped. Otherwise isMultipleImage
            // follows assetCount: 3 gives true, while 1 or 0 gives false. Ownership compares the
            // author's user id with publicUserId.
            RelatedUiItem.RelatedReportedItem(item.id, it.reason.getIconResId(), it.reason.getTextResId())
        } ?: RelatedUiItem.RelatedAlbumItem(
            item.id, item.title, item.description, item.image, item.author,
            isMultipleImage = item.assetCount > 1,
            assetCount = item.assetCount,
            shouldPlayAsGif = item.shouldPlayAsGif,
            isOwnContent = item.author.userId == publicUserId,
            culture = item.culture,
            likeUiData = map(null, item.social),
            isFavorite = null,
        )
        is RelatedItem.RelatedNpcAlbum -> item.reportModel?.let {
            // NPC albums follow the same report rule as albums. Their own-content flag is passed
            // as isOwnComment, and the NPC's profile colour is passed as npcColor.
            RelatedUiItem.RelatedReportedItem(item.id, it.reason.getIconResId(), it.reason.getTextResId())
        } ?: RelatedUiItem.RelatedNpcAlbum(
            item.id, item.title, item.description, item.image, item.author,
            isMultipleImage = item.assetCount > 1,
            assetCount = item.assetCount,
            npcColor = item.profileColor,
            isOwnComment = item.author.userId == publicUserId,
            likeUiData = map(null, item.social),
            isFavorite = null,
        )
        is RelatedItem.RelatedNpcVideo -> item.reportModel?.let {
            // NPC videos are the last kind with a report check, and they also pass the group
            // colour. The kinds below never become reported rows. Articles, videos and products
            // get mapped LikeUiData, while competitions, challenges, polls and quizzes receive the
            // raw social model.
            RelatedUiItem.RelatedReportedItem(item.id, it.reason.getIconResId(), it.reason.getTextResId())
        } ?: RelatedUiItem.RelatedNpcVideo(
            item.id, item.title, item.description, item.image, item.author,
            isMultipleImage = item.assetCount > 1,
            assetCount = item.assetCount,
            npcColor = item.profileColor,
            groupColor = item.groupColor,
            isOwnComment = item.author.userId == publicUserId,
            likeUiData = map(null, item.social),
            isFavorite = null,
        )
        is RelatedItem.RelatedArticleItem -> RelatedUiItem.RelatedArticleItem(
            item.id, item.title, item.description, item.image,
            header(item.promoterNpcModel, item.boxLogo, item.groupTagId),
            item.groupColor, map(null, item.social), item.campaignData, item.hubCampaignModel,
        )
        is RelatedItem.RelatedVideoItem -> RelatedUiItem.RelatedVideoItem(
            item.id, item.title, item.description, item.image,
            header(item.promoterNpcModel, item.boxLogo, item.groupTagId),
            item.groupColor, map(null, item.social), item.hubCampaignModel,
        )
        is RelatedItem.RelatedProductItem -> RelatedUiItem.RelatedProductItem(
            item.id, item.title, item.description, item.image,
            header(item.promoterNpcModel, item.boxLogo, item.groupTagId),
            item.groupColor, map(null, item.social), item.hubCampaignModel,
        )
        is RelatedItem.RelatedCompetitionItem -> RelatedUiItem.RelatedCompetitionItem(
            item.id, item.title, item.description, item.image,
            header(item.promoterNpcModel, item.boxLogo, item.groupTagId),
            item.groupColor, item.social, item.hubCampaignModel,
        )
        is RelatedItem.RelatedChallengeItem -> RelatedUiItem.RelatedChallengeItem(
            item.id, item.title, item.description, item.image,
            header(item.promoterNpcModel, item.boxLogo, item.groupTagId),
            item.challengeType, item.groupColor, item.social, item.hubCampaignModel,
        )
        is RelatedItem.RelatedPollItem -> RelatedUiItem.RelatedPollItem(
            item.id, item.title, item.description, item.image,
            header(item.promoterNpcModel, item.boxLogo, item.groupTagId),
            item.groupColor, item.social, item.hubCampaignModel,
        )
        is RelatedItem.RelatedQuizItem -> RelatedUiItem.RelatedQuizItem(
            item.id, item.title, item.description, item.image,
            header(item.promoterNpcModel, item.boxLogo, item.groupTagId),
            item.groupColor, item.social, item.hubCampaignModel,
        )
    }

    /**
     * Content promoted by an NPC shows the NPC, all other content its group's box logo.
     */
    private fun header(npc: app.model.TeamModel?, boxLogo: android.net.Uri, groupTagId: UUID?): HeaderItem =
        npc?.let { HeaderItem.NpcHeader(it) } ?: HeaderItem.GroupHeader(boxLogo, groupTagId)
}

/**
 * Same result as LikeUiDataMapper.map. For example, liked true with null social gives a disabled
 * button with liked true and likes, comments and override all zero.
 */
fun likeUiDataOf(liked: Boolean?, social: SocialModel?): LikeUiData = LikeUiDataMapper.map(liked, social)

/**
 * A second top-level name that calls the same map with the same arguments.
 */
fun mapToLikeUiData(liked: Boolean?, social: SocialModel?): LikeUiData = LikeUiDataMapper.map(liked, social)
