/*
 * Pairs the friend-request and friends repositories in one value so they can be passed together.
 */
package app.friends2

import app.repository.FriendRequestRepository
import app.repository.FriendsRepository

class FriendsRepositories(
    val friendRequestRepository: FriendRequestRepository,
    val friendsRepository: FriendsRepository,
)
