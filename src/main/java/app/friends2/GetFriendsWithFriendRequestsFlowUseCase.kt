/*
 * Wraps a flow of friend-request lists so that every emitted list is recoloured before the
 * downstream collector sees it. Collecting this flow collects sourceFlow through
 * FriendsWithRequestsMapCollector. That collector copies each request with a background colour
 * computed from its id and the NPC repository.
 */
package app.friends2

import app.ui.getAvatarBackgroundColor as toAvatarBackgroundColor
import friends.FriendRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetFriendsWithFriendRequestsFlowUseCase(
    private val sourceFlow: Flow<List<FriendRequest>>,
    private val dependencies: FriendsWithRequestsDependencies,
) : Flow<List<FriendRequest>> {

    override suspend fun collect(collector: FlowCollector<List<FriendRequest>>) {
        sourceFlow.collect(FriendsWithRequestsMapCollector(collector, dependencies),)
    }

    private class FriendsWithRequestsMapCollector(
        private val collector: FlowCollector<List<FriendRequest>>,
        private val dependencies: FriendsWithRequestsDependencies,
    ) : FlowCollector<List<FriendRequest>> {

        /**
         * Unlike the friends mapper, this keeps every other field as it is and changes only
         * backgroundColor.
         */
        override suspend fun emit(value: List<FriendRequest>) {
            collector.emit(
                value.map { request ->
                    request.copy(
                        backgroundColor = request.id.toAvatarBackgroundColor(
                            source = dependencies.npcsRepository,
                        ),
                    )
                },
            )
        }
    }
}
