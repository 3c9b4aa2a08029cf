/*
 * Loads a further page of notification activities from the given query string, not from market and
 * filters, then parses them the same way as the first-page loader. Mentions are collected over the
 * whole batch before any parsing, and activities whose parsing throws PlainIoException are
 * dropped.
 */
package app.remote

import android.net.Uri
import app.notification.MyActivitiesResponse
import app.notification.Notification2 as Notification
import app.errors.PlainIoException
import kotlinx.coroutines.flow.first
import app.notification.NotificationParser
import app.context.requireBody
import user.AppUser

internal class NotificationsMoreContinuation(
    private val owner: NotificationsRemoteSource,
    private val query: String) {
    suspend operator fun invoke(): Pair<List<Notification>, Uri?> {
        val response = owner.notificationService.getActivitiesByUrl(query)
        val data = response.requireBody() as MyActivitiesResponse
        val notifications = data.myActivities
        val mentions = owner.notifyMentions(notifications)
        val parsed = notifications.mapNotNull { notification ->
            // An activity that cannot be turned into a notification is left out
            try {
                val user = owner.userRepository.userFlow.first() as AppUser
                NotificationParser.parseNotification(notification, user.uuid, mentions)
            } catch (e: PlainIoException) {
                null
            }
        }
        // nextBatch is passed through unchanged and may be null.
        return Pair(parsed, data.nextBatch)
    }
}
