/*
 * Builds user content from the NPC author at a position and hands it to the repost listener as an
 * edit-existing action.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class NpcAuthorHandler(private val owner: DetailAdapter) : Function1<Int, Unit> {
        override fun invoke(position: Int) {
            val clickListener = owner.repostClickListener
            if (clickListener != null) {
                // The position must hold an NpcAuthor or the cast throws, and the lookup happens
                // only when a listener exists.
                val item = owner.getItem(position) as FeedItem.Author.NpcAuthor
                val uri = item.avatarUri.uri
                val authorId = item.userId
                val authorName = item.displayName
                // Only the id, name and unwrapped avatar uri are filled in.
                val emptyContent = FeedContent.UserContent(userId = authorId, userName = authorName, avatarUri = uri)
                clickListener.invoke(ContentAction.ContentEditExisting(emptyContent))
            }
        }
    }
