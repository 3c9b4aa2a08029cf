/*
 * Pairs a friends list with a friend-requests list. Because map binds tighter than infix to,
 * friends pass through untouched and only the second list is mapped. Each of its entries is copied
 * with npc false and an id-based avatar colour.
 */
package app.friends2

import app.ui.getAvatarBackgroundColor as toAvatarBackgroundColor
import friends.Friend

internal class GetFriendsWithFriendRequestsFlowLambda(
    private val useCase: FriendsWithRequestsDependencies,
) {

    suspend operator fun invoke(friends: List<Friend>, friendRequests: List<Friend>): Pair<List<Friend>, List<Friend>> {
        // The second list is only used while the request cursor is null
        return friends to (if (useCase.friendRequestRepository.cursor == null) friendRequests else emptyList()).map { friend ->
            friend.copy(
                npc = false,
                backgroundColor = friend.id.toAvatarBackgroundColor(
                    source = useCase.npcsRepository,
                ),
            )
        }
    }
}
