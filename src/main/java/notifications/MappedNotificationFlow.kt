/*
 * Decorates an upstream flow of notification lists so that every emitted list has avatar
 * background colours filled in for friendship requests, pending multiple requests and accepted
 * friendships, while other notifications pass through unchanged. Collecting this flow collects
 * upstream through a wrapping collector, so mapping happens inline in the collecting coroutine for
 * each emission.
 */
package notifications

import app.notification.Notification2
import app.ui.getAvatarBackgroundColor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedNotificationFlow(
    private val upstream: Flow<List<Notification2>>,
    val repositories: NotificationRepositories
) : Flow<List<Notification2>> {

    /**
     * Each collect starts a new collection of upstream, wrapping the downstream collector.
     */
    override suspend fun collect(collector: FlowCollector<List<Notification2>>) {
        upstream.collect(MappedNotificationFlowCollector(collector, repositories))
    }

    private class MappedNotificationFlowCollector(
        private val collector: FlowCollector<List<Notification2>>,
        private val repositories: NotificationRepositories
    ) : FlowCollector<List<Notification2>> {
        /**
         * Emits a new list of the same size and order; colours are recomputed from the NPC
         * repository on every emission, not cached between lists.
         */
        override suspend fun emit(value: List<Notification2>) {
            collector.emit(
                value.map { notification ->
                    when (notification) {
                        is Notification2.FriendshipMultipleRequestsPending -> {
                            // copy keeps every other field and replaces only backgroundColor,
                            // derived from the notification's userId.
                            notification.copy(
                                backgroundColor = notification.userId.getAvatarBackgroundColor(repositories.npcsRepository)
                            )
                        }

                        is Notification2.FriendshipRequest -> {
                            notification.copy(
                                backgroundColor = notification.userId.getAvatarBackgroundColor(repositories.npcsRepository)
                            )
                        }

                        is Notification2.FriendshipAccepted -> {
                            notification.copy(
                                backgroundColor = notification.userId.getAvatarBackgroundColor(repositories.npcsRepository)
                            )
                        }

                        else -> notification
                    }
                }
            )
        }
    }
}
