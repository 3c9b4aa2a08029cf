package app.detail.adapter

import app.ui.reactions.ContentAction

class NpcAuthorClickHandler(
        private val owner: DetailAdapter,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // The position must hold an NpcAuthor item, or the cast throws. This is a no-op without
        // repostClickListener.
        owner.repostClickListener?.invoke((owner.getItem(position) as FeedItem.Author.NpcAuthor).let { author ->
            ContentAction.ContentEditExisting(FeedContent.UserContent(author.id, author.displayName, author.avatarUri.uri))
        })
    }

}
