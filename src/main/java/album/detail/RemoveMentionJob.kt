package album.detail

import app.detail.adapter.FeedItem
import java.util.UUID

/**
 * Removes a mention, passing along the IDs of the users currently mentioned in the feed.
 */
class RemoveMentionJob(
    private val viewModel: NpcAlbumDetailViewModel,
    private val mentionId: UUID,
) {

    suspend fun run() {
        // Only the first MentionedUsersItem is read; with no items or no such item, null is passed
        // rather than an empty list.
        val mentionedUsers = viewModel.items.value
            ?.firstOrNull { it is FeedItem.MentionedUsersItem }
            ?.let { it as FeedItem.MentionedUsersItem }
            ?.mentionedUsers
            ?.map { it.userId }

        viewModel.removeMention.removeMention(viewModel.currentAlbumId, mentionId, mentionedUsers?.let { ArrayList(it) })
    }
}
