/*
 * Singleton predicate matching CommentSectionItem entries, used by mergeComments to pick the entry
 * to replace.
 */
package app.detail.adapter

object IsCommentSectionPredicate : Function1<FeedItem, Boolean> {
    override fun invoke(item: FeedItem): Boolean = item is FeedItem.CommentSectionItem
}
