package profile.friends

import app.friends2.FriendsWithRequestsDependencies
import app.friends2.GetFriendsWithFriendRequestsFlowUseCase
import app.friends2.GetFriendsWithFriendRequestsUseCase
import app.friends2.LoadMoreFriendsWithFriendRequestsUseCase
import app.repository.DistinctByIdFlow
import app.repository.FriendRequestRepository
import app.repository.ItemCountFlow
import app.social.model.FriendCounts
import app.ui.getAvatarBackgroundColor as toAvatarBackgroundColor
import friends.Friend
import friends.FriendRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The friends tab view model's names for the friends flows and use cases.

/**
 * The incoming friend requests with each request id once, first occurrence kept, in order.
 */
class DistinctFriendRequestsFlow(
    private val getIncomingFriendRequestsUseCase: Flow<List<FriendRequest>>
) : Flow<List<FriendRequest>> {
    override suspend fun collect(collector: FlowCollector<List<FriendRequest>>) {
        getIncomingFriendRequestsUseCase.collect { requests -> collector.emit(requests.distinctBy { it.id }) }
    }
}

/**
 * The number of pending friend requests from the totals; missing totals pass through as null.
 */
class UnreadCountFlow(
    private val source: Flow<FriendCounts?>
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        source.collect { counts -> collector.emit(counts?.friendRequests) }
    }
}

/** The friend request and friend totals, as the server last counted them. */
internal fun FriendRequestRepository.fetchUnreadRequests(): Flow<FriendCounts?> = friendRequestAndFriendTotalsStore.totals

internal fun ItemCountFlow(source: Flow<FriendCounts?>): Flow<Int?> = ItemCountFlow(upstream = source)

internal fun DistinctByIdFlow(dependency: Flow<List<Friend>>) = DistinctByIdFlow(upstream = dependency)

internal fun GetFriendsWithFriendRequestsFlowUseCase(
    friendRequests: Flow<List<FriendRequest>>,
    dependencies: FriendsWithRequestsDependencies
) = GetFriendsWithFriendRequestsFlowUseCase(sourceFlow = friendRequests, dependencies = dependencies)

/**
 * Pairs the requests with the friends. Friends are listed only once every request page has been
 * loaded (no request cursor left), recoloured from their ids and never marked as npc.
 */
internal fun GetFriendsWithFriendRequestsFlowLambda(
    dependencies: FriendsWithRequestsDependencies
): suspend (List<FriendRequest>, List<Friend>) -> Pair<List<FriendRequest>, List<Friend>> = { requests, friends ->
    requests to (if (dependencies.friendRequestRepository.cursor == null) friends else emptyList()).map { friend ->
        friend.copy(
            npc = false,
            backgroundColor = friend.id.toAvatarBackgroundColor(source = dependencies.npcsRepository),
        )
    }
}

internal suspend operator fun GetFriendsWithFriendRequestsUseCase.invoke(refresh: Boolean) =
    invoke(refreshFriendRequests = refresh)

internal suspend fun LoadMoreFriendsWithFriendRequestsUseCase.loadMore() = invoke()
