/*
 * Drops notifications whose content id matches the item id of a dismissed report and returns the
 * remaining ones in their original order.
 */
package notifications

import app.notification.Notification2
import app.report.ReportRequest

class ActiveNotificationsFilter(private val repositories: NotificationRepositories) {

    fun filter(notifications: List<Notification2>, dismissedItems: List<ReportRequest>): List<Notification2> {
        // The dismissed ids are scanned linearly by contains for each notification, so cost grows
        // with both list sizes.
        val dismissedItemIds: List<String> = dismissedItems.map { it.itemId }
        // filterTo copies the survivors into a fresh mutable list rather than filtering in place.
        return notifications.filterTo(mutableListOf()) { notification ->
            val id = when (notification) {
                is Notification2.AlbumUploaded -> notification.contentId
                is Notification2.CommentReceived -> notification.contentId
                is Notification2.CommentSent -> notification.contentId
                is Notification2.ContentShareReceived -> notification.contentId
                is Notification2.FriendAlbumUploaded -> notification.contentId
                is Notification2.FriendMentionedOnAlbum -> notification.contentId
                is Notification2.LikeSent -> notification.contentId
                is Notification2.LikeReceived -> notification.contentId
                is Notification2.MentionedInComment -> notification.contentId
                is Notification2.ModerationApproved -> notification.contentId
                is Notification2.ModerationRejectedComment -> notification.contentId
                is Notification2.PopularCreation -> notification.contentId
                is Notification2.FriendshipRequest,
                is Notification2.FriendshipMultipleRequestsPending,
                is Notification2.FriendshipAccepted,
                is Notification2.JoinedGroup,
                is Notification2.ModerationRejectedUgc -> null
            }

            // Types without a content id yield null, whose toString() is "null", so they are kept
            // unless some dismissed itemId is literally "null"; for example, dismissed ids ["42"]
            // drop a LikeReceived with contentId 42.
            !dismissedItemIds.contains(id.toString())
        }
    }

}
