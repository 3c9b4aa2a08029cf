/*
 * Adapts a flow of paired friend-request and friend lists into a flow of adapter items. Each
 * request is wrapped in FriendRequestItem and each friend in FriendItem, keeping the pair order
 * and the list order.
 */
package profile.friends

import friends.Friend
import friends.FriendRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import profile.friends.ProfileFriendsAdapter.UiModel

class FriendsAndRequestsFlow(
    private val flow: Flow<Pair<List<FriendRequest>, List<Friend>>>
): Flow<Pair<List<UiModel.FriendRequestItem>, List<UiModel.FriendItem>>> {
    override suspend fun collect(collector: FlowCollector<Pair<List<UiModel.FriendRequestItem>, List<UiModel.FriendItem>>>) {
        flow.collect {
            collector.emit(
                value = Pair(
                    it.first.map { UiModel.FriendRequestItem(data = it) },
                    it.second.map { UiModel.FriendItem(data = it) }
                )
            )
        }
    }
}
