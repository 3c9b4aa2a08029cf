/*
 * Turns content-feed domain items into the feed's UI row models; RefreshFeedUseCase runs each
 * repository item through toFeedUiModel and drops the nulls. Articles, videos, products, polls,
 * competitions, challenges and quizzes are mapped the same way: a missing description or theme
 * name becomes an empty string, and polls, competitions, challenges and quizzes get
 * SocialModel(0L, 0L) when social is null. Each of those types needs a primaryImage, and headerOf
 * needs a boxLogo whenever no promoting NPC is set; the `!!` on either throws NullPointerException
 * on null, which propagates out of the mapping. Injection lists become hanger rows with each entry
 * mapped through toUiModel and no background color.
 */
package app.feedusecase

import app.challenge.mapping.toUiModel
import app.contentfeed.model.Album
import app.contentfeed.model.Article
import app.contentfeed.model.CallToActionModel
import app.contentfeed.model.CallToActionUiType
import app.contentfeed.model.Challenge
import app.contentfeed.model.Competition
import app.contentfeed.model.InjectionList
import app.contentfeed.model.NpcAlbum
import app.contentfeed.model.NpcVideo
import app.contentfeed.model.Poll
import app.contentfeed.model.Product
import app.contentfeed.model.Quiz
import app.contentfeed.model.Video
import app.feed.model.FeedItem
import app.model.SocialModel
import app.model.TeamModel
import android.net.Uri
import header.HeaderItem
import related.LikeUiDataMapper
import java.util.UUID
import app.contentfeed.model.FeedItem as ContentFeedItem

/**
 * A promoting NPC gives an NPC header; otherwise the group's box logo and tag make the header.
 */
private fun headerOf(promoterNpcModel: TeamModel?, boxLogo: Uri?, groupTagId: UUID?): HeaderItem =
    promoterNpcModel?.let { HeaderItem.NpcHeader(it) } ?: HeaderItem.GroupHeader(boxLogo!!, groupTagId)

/**
 * Like and favorite states start unknown (null); the feed's like and favorite states fill them in.
 * No user is known here to compare album authors with, so every album offers reporting. A type the
 * feed has no row for gives null.
 */
fun ContentFeedItem.toFeedUiModel(): FeedItem? = when (this) {
    is Album -> FeedItem.AlbumContent.fromDto(this) { false }
    is NpcAlbum -> FeedItem.NpcAlbumContent.fromDto(this)
    is NpcVideo -> FeedItem.NpcVideoContent.fromDto(this)
    is Article -> FeedItem.ArticleContent(
        id = id,
        likeUiData = LikeUiDataMapper.map(null, social),
        isFavorite = null,
        title = title,
        description = description.orEmpty(),
        primaryImage = primaryImage!!,
        header = headerOf(promoterNpcModel, boxLogo, groupTagId),
        themeName = themeName.orEmpty(),
        groupTagId = groupTagId,
        groupColor = groupColor,
        campaignData = emptyMap(),
        hubCampaignModel = hubCampaignModel,
    )
    is Video -> FeedItem.VideoContent(
        id = id,
        likeUiData = LikeUiDataMapper.map(null, social),
        isFavorite = null,
        title = title,
        description = description.orEmpty(),
        primaryImage = primaryImage!!,
        header = headerOf(promoterNpcModel, boxLogo, groupTagId),
        themeName = themeName.orEmpty(),
        groupTagId = groupTagId,
        groupColor = groupColor,
        hubCampaignModel = hubCampaignModel,
    )
    is Product -> FeedItem.ProductContent(
        id = id,
        likeUiData = LikeUiDataMapper.map(null, social),
        isFavorite = null,
        title = title,
        description = description.orEmpty(),
        primaryImage = primaryImage!!,
        header = headerOf(promoterNpcModel, boxLogo, groupTagId),
        themeName = themeName.orEmpty(),
        groupTagId = groupTagId,
        groupColor = groupColor,
        hubCampaignModel = hubCampaignModel,
    )
    is Poll -> FeedItem.PollContent(
        id = id,
        likeUiData = LikeUiDataMapper.map(null, social),
        isFavorite = null,
        title = title,
        description = description.orEmpty(),
        primaryImage = primaryImage!!,
        header = headerOf(promoterNpcModel, boxLogo, groupTagId),
        social = social ?: SocialModel(0L, 0L),
        groupTagId = groupTagId,
        groupColor = groupColor,
        themeName = themeName.orEmpty(),
        hubCampaignModel = hubCampaignModel,
    )
    is Competition -> FeedItem.CompetitionContent(
        id = id,
        likeUiData = LikeUiDataMapper.map(null, social),
        isFavorite = null,
        title = title,
        description = description.orEmpty(),
        primaryImage = primaryImage!!,
        header = headerOf(promoterNpcModel, boxLogo, groupTagId),
        social = social ?: SocialModel(0L, 0L),
        groupTagId = groupTagId,
        groupColor = groupColor,
        themeName = themeName.orEmpty(),
        hubCampaignModel = hubCampaignModel,
        hasVideo = hasVideo,
    )
    is Challenge -> FeedItem.ChallengeContent(
        id = id,
        likeUiData = LikeUiDataMapper.map(null, social),
        isFavorite = null,
        title = title,
        description = description.orEmpty(),
        primaryImage = primaryImage!!,
        header = headerOf(promoterNpcModel, boxLogo, groupTagId),
        social = social ?: SocialModel(0L, 0L),
        challengeType = challengeType,
        groupTagId = groupTagId,
        groupColor = groupColor,
        themeName = themeName.orEmpty(),
        hubCampaignModel = hubCampaignModel,
        hasVideo = hasVideo,
    )
    is Quiz -> FeedItem.QuizContent(
        id = id,
        likeUiData = LikeUiDataMapper.map(null, social),
        isFavorite = null,
        title = title,
        description = description.orEmpty(),
        primaryImage = primaryImage!!,
        header = headerOf(promoterNpcModel, boxLogo, groupTagId),
        social = social ?: SocialModel(0L, 0L),
        groupTagId = groupTagId,
        groupColor = groupColor,
        themeName = themeName.orEmpty(),
        hubCampaignModel = hubCampaignModel,
        hasVideo = hasVideo,
    )
    is CallToActionModel -> when (uiType) {
        // Call-to-action items branch on their uiType rather than on their class, and every
        // variant keeps images and target. The plain single-image variant also keeps
        // intermediateStep, but any title on the model is not carried into this row.
        CallToActionUiType.SINGLE_IMAGE -> FeedItem.SingleImageCta(images, target, intermediateStep)
        // Only this variant shows a title, so a null title becomes an empty string rather than a
        // null in the row model. For example, a model with title null gives
        // SingleImageWithTitleCta(images, "", target, intermediateStep).
        CallToActionUiType.SINGLE_IMAGE_WITH_TITLE ->
            FeedItem.SingleImageWithTitleCta(images, title.orEmpty(), target, intermediateStep)
        // The countdown variant passes countdownData in place of intermediateStep. This inner when
        // has no else branch and is used as a value, so it must cover every uiType; a new uiType
        // value needs its own branch here before the code compiles.
        CallToActionUiType.COUNTDOWN -> FeedItem.CountdownCta(images, target, countdownData)
    }
    is InjectionList -> FeedItem.HangerContent(
        title = title,
        hangerItems = injectionItems.map { it.toUiModel() },
        hangerBackgroundColor = null,
    )
    else -> null
}
