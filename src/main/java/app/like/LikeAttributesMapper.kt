/*
 * Maps feed items and detail-screen items to LikeAttributes. The item's subclass picks the type
 * string, the id, title, theme and like count are copied from the item, and kinds that aren't
 * handled give null. The toAttributes extension builds NPC albums with the short constructor and
 * hands every other content item to fromContent.
 */
package app.like

import app.feed.model.FeedItem as ContentItem
import app.feed.model.FeedItem.AlbumContent
import app.feed.model.FeedItem.ArticleContent
import app.feed.model.FeedItem.ChallengeContent
import app.feed.model.FeedItem.CompetitionContent
import app.feed.model.FeedItem.PollContent
import app.feed.model.FeedItem.ProductContent
import app.feed.model.FeedItem.QuizContent
import app.feed.model.FeedItem.VideoContent
import app.detail.adapter.FeedItem
import app.detail.adapter.FeedItem.SocialAlbumDescriptionItem
import app.detail.adapter.FeedItem.SocialItem

object LikeAttributesMapper {

    /**
     * A SocialItem keeps its theme and gets type "Album". A SocialAlbumDescriptionItem uses the
     * short constructor, so its themeName is null. Any other detail item returns null, so callers
     * must handle the missing result.
     */
    fun fromCollection(collection: FeedItem): LikeAttributes? {
        return when (collection) {
            is SocialItem -> LikeAttributes(
                collection.id,
                "Album",
                collection.title,
                collection.themeName,
                collection.likeUiData.likes
            )

            is SocialAlbumDescriptionItem -> LikeAttributes(
                collection.id,
                collection.title,
                collection.likeUiData.likes
            )
            else -> null
        }
    }

    /**
     * AlbumContent is the only branch that uses the short form, which drops its theme. Each other
     * listed kind gets its own type string with its theme kept; for example, a VideoContent with 5
     * likes yields type "Video" and likeCount 5. Kinds not listed return null.
     */
    fun fromContent(content: ContentItem): LikeAttributes? {
        return when (content) {
            is AlbumContent -> LikeAttributes(
                content.id,
                content.title,
                content.likeUiData.likes
            )
            is ChallengeContent -> LikeAttributes(
                content.id,
                "Challenge",
                content.title,
                content.themeName,
                content.likeUiData.likes
            )
            is QuizContent -> LikeAttributes(
                content.id,
                "Quiz",
                content.title,
                content.themeName,
                content.likeUiData.likes
            )
            is CompetitionContent -> LikeAttributes(
                content.id,
                "Competition",
                content.title,
                content.themeName,
                content.likeUiData.likes
            )
            is ArticleContent -> LikeAttributes(
                content.id,
                "Article",
                content.title,
                content.themeName,
                content.likeUiData.likes
            )
            is ProductContent -> LikeAttributes(
                content.id,
                "Product",
                content.title,
                content.themeName,
                content.likeUiData.likes
            )
            is VideoContent -> LikeAttributes(
                content.id,
                "Video",
                content.title,
                content.themeName,
                content.likeUiData.likes
            )
            is PollContent -> LikeAttributes(
                content.id,
                "Poll",
                content.title,
                content.themeName,
                content.likeUiData.likes
            )
            else -> null
        }
    }
}

/**
 * Like attributes of a content item: NPC albums use the short form (type "Album", no theme), the
 * other kinds go through [LikeAttributesMapper.fromContent].
 */
fun ContentItem.toAttributes(): LikeAttributes? = when (this) {
    is ContentItem.NpcAlbumContent -> LikeAttributes(id, title, likeUiData.likes)
    else -> LikeAttributesMapper.fromContent(this)
}

/**
 * Returns exactly what toAttributes returns.
 */
fun ContentItem.toLikeAttributes(): LikeAttributes? = toAttributes()
