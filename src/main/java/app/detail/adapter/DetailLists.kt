/*
 * List transforms for the detail screen, each returning an ArrayList. mergeComments refills the
 * comment section with up to four comments, and addMentionedUsers places a single mentions row.
 * applyFavorites and applyLikes copy items with fresh favorite or like state. The two builders
 * turn related entries into a related section marked with placeholder, spacer, footer or separator
 * entries.
 */
package app.detail.adapter

import comments.CommentModel
import app.common.model.Item
import app.detail.related.RelatedItem.RelatedFooter
import app.detail.related.RelatedItem.RelatedPlaceholder
import app.detail.related.RelatedItem.RelatedSeparator
import app.detail.related.RelatedItem.RelatedSpacer
import related.LikeUiDataMapper
import app.detail.related.RelatedItem
import app.like.LikeableItem
import app.mentions.MentionedUserModel
import app.mirevik.UserMentionItemView
import app.util.replaceWhere
import likes.LikeFlowData
import java.util.UUID

internal fun mergeComments(
    items: List<FeedItem>,
    comments: List<CommentModel>,
): ArrayList<FeedItem> {
    // Keeps at most MAX_COMMENTS. With six comments the first four fill comment0..comment3; with
    // two, comment2 and comment3 stay null.
    val topComments = comments.take(MAX_COMMENTS)
    // Precondition: items must contain a CommentSectionItem, since the !! below throws otherwise.
    // Its id, theme, title, color and total count carry over unchanged.
    val commentSection = items.firstOrNull { it is FeedItem.CommentSectionItem } as FeedItem.CommentSectionItem?
    return items.replaceWhere(
        predicate = IsCommentSectionPredicate,
        replacement =
            FeedItem.CommentSectionItem(
                itemId = commentSection!!.itemId,
                themeName = commentSection.themeName,
                title = commentSection.title,
                groupColor = commentSection.groupColor,
                totalCommentsCount = commentSection.totalCommentsCount,
                comment0 = topComments.getOrNull(0),
                comment1 = topComments.getOrNull(1),
                comment2 = topComments.getOrNull(2),
                comment3 = topComments.getOrNull(3),
            ),
    )
}

internal fun addMentionedUsers(
    items: List<FeedItem>,
    mentionedUsers: List<MentionedUserModel>,
): ArrayList<FeedItem> {
    // Existing mention rows are dropped first, so repeated calls leave exactly one
    // MentionedUsersItem.
    val copy = ArrayList<FeedItem>().apply { addAll(items.filterNot { it is FeedItem.MentionedUsersItem }) }
    // Right after the description, or at the top when there is none
    val insertionIndex =
        copy.indexOfFirst {
            // indexOfFirst gives -1 when absent, so the +1 yields index 0. A description at index
            // 2 puts the mentions at 3.
            it is FeedItem.SocialAlbumDescriptionItem
        } + 1

    val mentions =
        mentionedUsers
            .map {
                UserMentionItemView.UserMentionUiModel(
                    backgroundColor = it.backgroundColor,
                    avatarHeadUri = it.avatarHeadUri,
                    username = it.displayName,
                    userId = it.id,
                    isRemovable = it.isRemovable,
                )
            }

    // Added even when mentionedUsers is empty, as a row with an empty list.
    val mentionedItem = FeedItem.MentionedUsersItem(mentions)
    copy.add(insertionIndex, mentionedItem)
    return copy
}

/**
 * Non-empty input becomes RelatedPlaceholder, then each entry mapped through
 * LikeUiDataMapper.toFeedItem with publicUserId, then RelatedFooter when isAllowedToLoadMore. For
 * example, three entries with more to load give five items.
 */
internal fun List<related.RelatedItem>.buildContentItems(
    publicUserId: UUID,
    isAllowedToLoadMore: Boolean,
): ArrayList<RelatedItem> =
    ArrayList<RelatedItem>().apply {
        if (this@buildContentItems.isNotEmpty()) {
            add(RelatedPlaceholder)
            addAll(this@buildContentItems.map { likeSerializable -> LikeUiDataMapper.toFeedItem(likeSerializable, publicUserId) })
            if (isAllowedToLoadMore) {
                add(RelatedFooter)
            }
        } else {
            // Inserted at the source list's size, which is zero here
            if (isAllowedToLoadMore) {
                add(this@buildContentItems.size, RelatedPlaceholder)
                // Both inserts go to index 0, so the footer lands in front: the result is
                // [RelatedFooter, RelatedPlaceholder].
                add(this@buildContentItems.size, RelatedFooter)
            } else {
                // With nothing to show and no more to load, the section is a lone
                // RelatedSeparator.
                add(this@buildContentItems.size, RelatedSeparator)
            }
        }
    }

/**
 * Non-empty input gets a leading RelatedSpacer before the mapped entries, and empty input yields
 * only a RelatedSeparator; there is no footer case.
 */
internal fun List<related.RelatedItem>.buildSocialItems(publicUserId: UUID): ArrayList<RelatedItem> =
    ArrayList<RelatedItem>().apply {
        if (this@buildSocialItems.isNotEmpty()) {
            add(RelatedSpacer)
            addAll(this@buildSocialItems.map { likeSerializable -> LikeUiDataMapper.toFeedItem(likeSerializable, publicUserId) })
        } else {
            add(RelatedSeparator)
        }
    }

// Call forms of the two builders above, with the source list as the first argument
@JvmName("buildContentItemsOf")
internal fun buildContentItems(items: List<related.RelatedItem>, publicUserId: UUID, isAllowedToLoadMore: Boolean): ArrayList<RelatedItem> =
    items.buildContentItems(publicUserId, isAllowedToLoadMore)

/**
 * An extension's receiver compiles to its first parameter, so these call forms would share the
 * extensions' JVM signatures; JvmName renames them so both compile side by side.
 */
@JvmName("buildSocialItemsOf")
internal fun buildSocialItems(items: List<related.RelatedItem>, publicUserId: UUID): ArrayList<RelatedItem> = items.buildSocialItems(publicUserId)

// Call forms of applyFavorites / applyLikes below
@JvmName("applyFavoritesOf")
internal fun applyFavorites(items: List<FeedItem>, favorites: Map<String, Boolean>): ArrayList<FeedItem> = items.applyFavorites(favorites)

@JvmName("applyLikesOf")
internal fun applyLikes(items: List<FeedItem>, likes: List<LikeFlowData>): ArrayList<FeedItem> = items.applyLikes(likes)

/**
 * Keeps order and size. Only Item entries change, looked up by id.toString() in favorites, and a
 * missing key counts as false.
 */
internal fun List<FeedItem>.applyFavorites(
    favorites: Map<String, Boolean>,
): ArrayList<FeedItem> =
    ArrayList<FeedItem>(size).apply {
        this@applyFavorites.forEach { item ->
            val newItem =
                when (item) {
                    is Item -> {
                        val isFavorite = favorites[item.id.toString()] ?: false
                        item.copyWithEnabled(isFavorite) as FeedItem
                    }

                    else -> {
                        item
                    }
                }
            add(newItem)
        }
    }

/**
 * Keeps order and size. Each LikeableItem is matched against likes by id with a linear search, and
 * the first match wins for duplicate ids.
 */
internal fun List<FeedItem>.applyLikes(
    likes: List<LikeFlowData>,
): ArrayList<FeedItem> =
    ArrayList<FeedItem>(size).apply {
        this@applyLikes.forEach { item ->
            val newItem =
                when (item) {
                    is LikeableItem -> {
                        val data =
                            likes.firstOrNull { likeModel ->
                                likeModel.id == item.id
                            }
                        // With no match, both isLiked and localLikeCount are passed as null.
                        item.copyWithLike(data?.isLiked, data?.localLikeCount) as FeedItem
                    }

                    else -> {
                        item
                    }
                }
            add(newItem)
        }
    }

/**
 * Four, matching the comment0..comment3 slots of CommentSectionItem.
 */
private const val MAX_COMMENTS = 4
