/*
 * Converts three item models into FeedContent cards for the detail list: related items,
 * challenge-mapping items (imported as FeedItem) and feed model items (imported as Item). Each
 * mapper is a when over subtypes whose else branch returns null, so callers must handle null for
 * unsupported items. Where the source has them, counts and the like override are copied over, the
 * override turned into a ReactionType by toLikeButtonType. User cards come from authors, teams and
 * search results. The non-null assertions in the challenge and header mappers throw only for the
 * subtypes they map; other subtypes return null before any check.
 */
package app.detail.adapter

import app.challenge.mapping.FeedItem
import app.detail.related.RelatedItem
import app.feed.model.FeedItem as Item
import header.HeaderItem
import app.model.AuthorModel
import app.model.TeamModel
import com.alnolin.common.legolife.feature.search.SearchItem.SearchResult
import java.util.UUID
import like.ReactionType

// The override arrives as an Int (0 = none, n = ordinal + 1), read as LikeButtonView reads it
private fun Int.toLikeButtonType(): ReactionType? = ReactionType.values().getOrNull(this - 1)

/**
 * Article, product and video items take counts and the override from likeUiData; poll, quiz,
 * challenge and competition items take them from social. Albums carry author, asset count, gif
 * flag and culture instead of header, group color, campaign model and override, and only
 * challenges pass challengeType. The override maps like this: 0 gives getOrNull(-1), so null; 1
 * gives the first ReactionType; any value above the number of reaction types, or below 0, also
 * gives null rather than throwing.
 */
fun RelatedItem.toUiModel(): FeedContent? = when (this) {
    is RelatedItem.RelatedArticleItem -> FeedContent.ArticleContent(id, title,
            description, likes = likeUiData.likes,
            comments = likeUiData.comments, likeButtonOverride = likeUiData.likeButtonOverride.toLikeButtonType(), header = header, imageUri = image, groupColor = groupColor, hubCampaignModel = hubCampaignModel)
    is RelatedItem.RelatedAlbumItem -> FeedContent.AlbumContent(id, title,
            description, author = author, likes = likeUiData.likes,
            comments = likeUiData.comments, assetCount = assetCount,
            shouldPlayAsGif = shouldPlayAsGif, primaryImage = image, culture = culture)
    is RelatedItem.RelatedProductItem -> FeedContent.ProductContent(id, title, description,
            likes = likeUiData.likes, comments = likeUiData.comments, likeButtonOverride = likeUiData.likeButtonOverride.toLikeButtonType(),
            header = header, imageUri = image, groupColor = groupColor, hubCampaignModel = hubCampaignModel)
    is RelatedItem.RelatedVideoItem -> FeedContent.VideoContent(id, title, description, likes = likeUiData.likes, comments = likeUiData.comments,
            header = header, imageUri = image, groupColor = groupColor, likeButtonOverride = likeUiData.likeButtonOverride.toLikeButtonType(), hubCampaignModel = hubCampaignModel)
    is RelatedItem.RelatedPollItem -> FeedContent.PollContent(id, title, description, likes = social.likes, comments = social.comments,
            header = header, imageUri = image, groupColor = groupColor, likeButtonOverride = social.likeButtonOverride.toLikeButtonType(), hubCampaignModel = hubCampaignModel)
    is RelatedItem.RelatedQuizItem -> FeedContent.QuizContent(id, title, description, likes = social.likes, comments = social.comments,
            header = header, imageUri = image, groupColor = groupColor, likeButtonOverride = social.likeButtonOverride.toLikeButtonType(), hubCampaignModel = hubCampaignModel)
    is RelatedItem.RelatedChallengeItem ->
        FeedContent.ChallengeContent(id, title, description, likes = social.likes, comments = social.comments,
                header = header, imageUri = image, groupColor = groupColor, likeButtonOverride = social.likeButtonOverride.toLikeButtonType(), challengeType = challengeType, hubCampaignModel = hubCampaignModel)
    is RelatedItem.RelatedCompetitionItem ->
        FeedContent.CompetitionContent(id, title, description, likes = social.likes, comments = social.comments,
                header = header, imageUri = image, groupColor = groupColor, likeButtonOverride = social.likeButtonOverride.toLikeButtonType(), hubCampaignModel = hubCampaignModel)
    else -> null
}

/**
 * FeedItem carries no description or social data here, so every card gets an empty description,
 * likes and comments fixed at -1, and no likeButtonOverride. The image, header, group
 * color and campaign model still come from the item. Subtypes not listed, albums among them,
 * return null.
 */
fun FeedItem.toUiModelFromAlbum(): FeedContent? {
    // Each mapped card requires a non-null primaryImage and header on the item; if either is null,
    // !! throws NullPointerException instead of returning null. The description is an empty
    // string, whereas album submissions in toUiModelFromSource get null, and only the challenge
    // card passes challengeType.
    return when (this) {
        is FeedItem.Article -> FeedContent.ArticleContent(id, title, "", likes = -1L, comments = -1L, likeButtonOverride = null, imageUri = primaryImage!!, header = header!!, groupColor = groupColor, hubCampaignModel = hubCampaignModel)
        is FeedItem.Product -> FeedContent.ProductContent(id, title, "", likes = -1L, comments = -1L, likeButtonOverride = null, imageUri = primaryImage!!, header = header!!, groupColor = groupColor, hubCampaignModel = hubCampaignModel)
        is FeedItem.Video -> FeedContent.VideoContent(id, title, "", likes = -1L, comments = -1L, likeButtonOverride = null, imageUri = primaryImage!!, header = header!!, groupColor = groupColor, hubCampaignModel = hubCampaignModel)
        is FeedItem.Poll -> FeedContent.PollContent(id, title, "", likes = -1L, comments = -1L, likeButtonOverride = null, imageUri = primaryImage!!, header = header!!, groupColor = groupColor, hubCampaignModel = hubCampaignModel)
        is FeedItem.Challenge -> FeedContent.ChallengeContent(id, title, "", likes = -1L, comments = -1L, likeButtonOverride = null, imageUri = primaryImage!!, header = header!!, groupColor = groupColor, challengeType = challengeType, hubCampaignModel = hubCampaignModel)
        is FeedItem.Quiz -> FeedContent.QuizContent(id, title, "", likes = -1L, comments = -1L, likeButtonOverride = null, imageUri = primaryImage!!, header = header!!, groupColor = groupColor, hubCampaignModel = hubCampaignModel)
        is FeedItem.Competition -> FeedContent.CompetitionContent(id, title, "", likes = -1L, comments = -1L, likeButtonOverride = null, imageUri = primaryImage!!, header = header!!, groupColor = groupColor, hubCampaignModel = hubCampaignModel)
        else -> null
    }
}

/**
 * Maps a source Item to its card, using its id as the card id. Counts and the like override come
 * from likeUiData. Subtypes not listed return null.
 */
fun Item.toUiModelFromSource(): FeedContent? {
    // AlbumSubmission is the one case not read from likeUiData: it gets a null description, counts
    // of -1, assetCount 1, no gif playback and its image as the primary image. Album content
    // passes author and culture but no header, group color or override. The seven group-owned
    // types share one shape and differ only in the FeedContent subtype, with challengeType added
    // for challenges.
    return when (this) {
        is Item.AlbumSubmission -> FeedContent.AlbumContent(id, title, null, likes = -1L, comments = -1L, assetCount = 1, shouldPlayAsGif = false,
                primaryImage = image, author = author, culture = culture)
        is Item.AlbumContent -> FeedContent.AlbumContent(id, title, description, likes = likeUiData.likes,
                comments = likeUiData.comments, assetCount = assetCount,
                author = author, shouldPlayAsGif = shouldPlayAsGif, primaryImage = primaryImage, culture = culture)
        is Item.ArticleContent -> FeedContent.ArticleContent(id, title, description,
                likes = likeUiData.likes, comments = likeUiData.comments,
                likeButtonOverride = likeUiData.likeButtonOverride.toLikeButtonType(), header = header,
                imageUri = primaryImage, groupColor = groupColor, hubCampaignModel = hubCampaignModel)
        is Item.ProductContent -> FeedContent.ProductContent(id, title, description,
                likes = likeUiData.likes, comments = likeUiData.comments,
                likeButtonOverride = likeUiData.likeButtonOverride.toLikeButtonType(), header = header,
                imageUri = primaryImage, groupColor = groupColor, hubCampaignModel = hubCampaignModel)
        is Item.VideoContent -> FeedContent.VideoContent(id, title, description,
                likes = likeUiData.likes, comments = likeUiData.comments,
                likeButtonOverride = likeUiData.likeButtonOverride.toLikeButtonType(), header = header,
                imageUri = primaryImage, groupColor = groupColor, hubCampaignModel = hubCampaignModel)
        is Item.PollContent -> FeedContent.PollContent(id, title, description,
                likes = likeUiData.likes, comments = likeUiData.comments,
                likeButtonOverride = likeUiData.likeButtonOverride.toLikeButtonType(), header = header,
                imageUri = primaryImage, groupColor = groupColor, hubCampaignModel = hubCampaignModel)
        is Item.QuizContent -> FeedContent.QuizContent(id, title, description,
                likes = likeUiData.likes, comments = likeUiData.comments,
                likeButtonOverride = likeUiData.likeButtonOverride.toLikeButtonType(), header = header,
                imageUri = primaryImage, groupColor = groupColor, hubCampaignModel = hubCampaignModel)
        is Item.ChallengeContent -> FeedContent.ChallengeContent(id, title, description,
                likes = likeUiData.likes, comments = likeUiData.comments,
                likeButtonOverride = likeUiData.likeButtonOverride.toLikeButtonType(), header = header,
                imageUri = primaryImage, groupColor = groupColor, challengeType = challengeType, hubCampaignModel = hubCampaignModel)
        is Item.CompetitionContent -> FeedContent.CompetitionContent(id, title, description,
                likes = likeUiData.likes, comments = likeUiData.comments,
                likeButtonOverride = likeUiData.likeButtonOverride.toLikeButtonType(), header = header,
                imageUri = primaryImage, groupColor = groupColor, hubCampaignModel = hubCampaignModel)

        else -> null
    }
}

/**
 * Only the group-owned content types get a group header; albums and other subtypes return null.
 * The logo comes from the passed header and the color from the item itself. The uri becomes the
 * card id unchanged.
 */
fun Item.toHeaderModel(uri: UUID?, header: HeaderItem.GroupHeader): FeedContent.GroupContent? = when (this) {
    is Item.ArticleContent -> FeedContent.GroupContent(uri!!, groupColor, header.boxLogo)
    is Item.ProductContent -> FeedContent.GroupContent(uri!!, groupColor, header.boxLogo)
    is Item.VideoContent -> FeedContent.GroupContent(uri!!, groupColor, header.boxLogo)
    is Item.PollContent -> FeedContent.GroupContent(uri!!, groupColor, header.boxLogo)
    is Item.QuizContent -> FeedContent.GroupContent(uri!!, groupColor, header.boxLogo)
    is Item.ChallengeContent -> FeedContent.GroupContent(uri!!, groupColor, header.boxLogo)
    is Item.CompetitionContent -> FeedContent.GroupContent(uri!!, groupColor, header.boxLogo)
    else -> null
}

/**
 * Authors and search results keep the default profile color, where teams pass their own color.
 */
fun AuthorModel.fromAuthor(): FeedContent.UserContent = FeedContent.UserContent(userId, displayName, avatarUri)
/**
 * Equivalent to author.fromAuthor(), in plain function form.
 */
fun mapProfileUser(author: AuthorModel): FeedContent.UserContent = author.fromAuthor()
/**
 * Team id, name and image fill the same slots as an author's user id, display name and avatar,
 * with the team color passed as the fourth argument.
 */
fun TeamModel.fromLink(): FeedContent.UserContent = FeedContent.UserContent(id, name, image, color)
/**
 * The search id is a String parsed by UUID.fromString, which throws IllegalArgumentException if it
 * is not in UUID form; the avatar URL goes in as given.
 */
fun SearchResult.UserSearchUiModel.fromSearchResult(): FeedContent.UserContent = FeedContent.UserContent(UUID.fromString(id), displayName, avatarUrl)
