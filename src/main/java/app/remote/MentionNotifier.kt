/*
 * Resolves comment contexts for mention notifications and starts the notification continuations.
 * notifyMentions keeps only activities of type Mentioning whose target is a Comment. It collects
 * their non-null target ids and asks the notification API for the premoderated comment contexts,
 * keyed by id.
 */
package app.remote

import app.sdk.config.market
import app.context.unwrapResponse
import app.notification.MyActivityResponse
import app.notification.PremoderatedCommentContextRequest
import app.notification.PremoderatedCommentContextResponse
import java.util.UUID
import app.sdk.config.ConfigSource
import network.api.ActivityApi
import network.api.NotificationApi
import user.UserRepository

class ActivitiesRemoteSource(
    internal val notificationService: ActivityApi,
    internal val mentionService: NotificationApi,
    internal val appConfiguration: ConfigSource,
    internal val userRepository: UserRepository
) {

    suspend fun notifyMentions(response: List<MyActivityResponse>): Map<UUID, PremoderatedCommentContextResponse>? =
        response.filter { currentNotification ->
            currentNotification.activityType == "Mentioning" &&
                currentNotification.contextTargetObjectType == "Comment"
        }.mapNotNull { it.contextTargetObjectId }
            .let {
                // When no mention points at a comment, no request is made and null is returned,
                // the same result as a failure.
                if (it.isEmpty()) {
                    return null
                }
                // Any exception from the request or from unwrapResponse is swallowed and becomes
                // null, so callers cannot tell a failure apart from having no mentions.
                try {
                    val request = PremoderatedCommentContextRequest(appConfiguration.market, ArrayList(it))
                    val content = mentionService.getPremoderatedCommentContexts(request)
                        .unwrapResponse()
                    return content
                } catch (e: Exception) {
                    return null
                }
            }

    /** The first page of notifications for these activity types, with the next-batch link. */
    suspend fun getNotifications(filters: List<String>) = NotificationsGetPageContinuation(this, filters)()

    /**
     * Each of these calls builds a continuation over this source and invokes it at once.
     */
    suspend fun getMoreNotifications(query: String) = NotificationsMoreContinuation(this, query)()

    suspend fun hasUnreadNotifications(): Boolean = NotificationsUnreadContinuation(this)()
}

/** NotificationsRepository and the notification continuations name this source so. */
typealias MentionNotifier = ActivitiesRemoteSource

typealias NotificationsRemoteSource = ActivitiesRemoteSource
