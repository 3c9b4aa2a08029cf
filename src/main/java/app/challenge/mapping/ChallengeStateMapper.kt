/*
 * Maps each FeedItem2 domain variant onto the FeedItem UI variant of the same name, copying id,
 * title and image and carrying per-type extras such as asset count, GIF flag, profile and group
 * colours, challenge type and campaign models. The single extension function is a when expression
 * with no else branch, so a new FeedItem2 subtype must get its own branch before this compiles.
 */
package app.challenge.mapping

import app.contentfeed.model.FeedItem2
import header.HeaderItem

/**
 * Seven kinds (Article, Challenge, Competition, Poll, Product, Quiz, Video) choose their header
 * the same way: a non-null promoterNpcModel gives an NpcHeader wrapping it, and otherwise a
 * GroupHeader is built from boxLogo and groupId. For example, an Article with promoterNpcModel
 * null gets a GroupHeader, and that null is still passed through as its own promoterNpcModel
 * field. Album, NpcAlbum and NpcVideo get no header. NpcAlbum and NpcVideo keep the source image
 * under image, while every other kind puts it in primaryImage.
 */
fun FeedItem2.toUiModel() = when (this) {
    is FeedItem2.Album -> FeedItem.Album(
        id = id,
        title = title,
        primaryImage = image,
        author = author,
        assetCount = assetCount,
        shouldPlayAsGif = shouldPlayAsGif
    )
    is FeedItem2.NpcAlbum -> FeedItem.NpcAlbum(
        id = id,
        title = title,
        image = image,
        author = author,
        profileColor = profileColor
    )
    is FeedItem2.NpcVideo -> FeedItem.NpcVideo(
        id = id,
        title = title,
        image = image,
        author = author,
        profileColor = profileColor,
        groupColor = groupColor
    )
    is FeedItem2.Article -> FeedItem.Article(
        id = id,
        title = title,
        primaryImage = image,
        header = promoterNpcModel?.let { HeaderItem.NpcHeader(it) }
            ?: HeaderItem.GroupHeader(boxLogo, groupId),
        groupColor = groupColor,
        hubCampaignModel = hubCampaignModel,
        promoterNpcModel = promoterNpcModel
    )
    is FeedItem2.Challenge -> FeedItem.Challenge(
        id = id,
        title = title,
        primaryImage = image,
        header = promoterNpcModel?.let { HeaderItem.NpcHeader(it) }
            ?: HeaderItem.GroupHeader(boxLogo, groupId),
        groupColor = groupColor,
        challengeType = challengeType,
        hubCampaignModel = hubCampaignModel,
        promoterNpcModel = promoterNpcModel
    )
    is FeedItem2.Competition -> FeedItem.Competition(
        id = id,
        title = title,
        primaryImage = image,
        header = promoterNpcModel?.let { HeaderItem.NpcHeader(it) }
            ?: HeaderItem.GroupHeader(boxLogo, groupId),
        groupColor = groupColor,
        hubCampaignModel = hubCampaignModel,
        promoterNpcModel = promoterNpcModel
    )
    is FeedItem2.Poll -> FeedItem.Poll(
        id = id,
        title = title,
        primaryImage = image,
        header = promoterNpcModel?.let { HeaderItem.NpcHeader(it) }
            ?: HeaderItem.GroupHeader(boxLogo, groupId),
        groupColor = groupColor,
        hubCampaignModel = hubCampaignModel,
        promoterNpcModel = promoterNpcModel
    )
    is FeedItem2.Product -> FeedItem.Product(
        id = id,
        title = title,
        primaryImage = image,
        header = promoterNpcModel?.let { HeaderItem.NpcHeader(it) }
            ?: HeaderItem.GroupHeader(boxLogo, groupId),
        groupColor = groupColor,
        hubCampaignModel = hubCampaignModel,
        promoterNpcModel = promoterNpcModel
    )
    is FeedItem2.Quiz -> FeedItem.Quiz(
        id = id,
        title = title,
        primaryImage = image,
        header = promoterNpcModel?.let { HeaderItem.NpcHeader(it) }
            ?: HeaderItem.GroupHeader(boxLogo, groupId),
        groupColor = groupColor,
        hubCampaignModel = hubCampaignModel,
        promoterNpcModel = promoterNpcModel
    )
    is FeedItem2.Video -> FeedItem.Video(
        id = id,
        title = title,
        primaryImage = image,
        header = promoterNpcModel?.let { HeaderItem.NpcHeader(it) }
            ?: HeaderItem.GroupHeader(boxLogo, groupId),
        groupColor = groupColor,
        hubCampaignModel = hubCampaignModel,
        promoterNpcModel = promoterNpcModel
    )
}
