/*
 * Loads the first page of notification activities for the configured market, filtered by the given
 * filter list with a count of 20, and parses each activity into a notification. Mentions are
 * gathered from the whole raw batch before parsing, so every parse gets the same mention data. The
 * result pairs the parsed list with the response's nextBatch Uri, which may be null.
 */
package app.remote

import android.net.Uri
import app.notification.MyActivitiesResponse
import app.notification.Notification2 as Notification
import app.errors.PlainIoException
import kotlinx.coroutines.flow.first
import app.notification.NotificationParser
import app.feed.FeedTypes
import app.context.requireBody
import user.AppUser

internal class NotificationsGetPageContinuation(
    private val owner: NotificationsRemoteSource,
    private val filters: List<String>) {
    suspend operator fun invoke(): Pair<List<Notification>, Uri?> {
        val response =
            owner.notificationService.getActivities(
                owner.appConfiguration.getMarket(),
                "all",
                ArrayList(FeedTypes.feedTypes),
                filters,
                null,
                20)
        val data = response.requireBody() as MyActivitiesResponse
        val notifications = data.myActivities
        val commentMentions = owner.notifyMentions(notifications)
        val parsed = notifications.mapNotNull { response ->
            // An activity that cannot be turned into a notification is left out
            try {
                // The current user is read from the flow's first emission inside the loop, so this
                // runs once per activity; its uuid is handed to the parser.
                val user = owner.userRepository.userFlow.first() as AppUser
                NotificationParser.parseNotification(response, user.uuid, commentMentions)
            } catch (e: PlainIoException) {
                null
            }
        }
        // A page where every activity fails to parse still returns an empty list together with
        // nextBatch.
        return Pair(parsed, data.nextBatch)
    }
}
