/*
 * Bundles repositories for the friends-with-requests flow classes; they read the request cursor
 * and npcsRepository.
 */
package app.friends2

import app.repository.FriendRequestRepository
import app.repository.FriendsRepository
import npc.storage.NpcsRepository

class FriendsWithRequestsDependencies(
    val friendsRepository: FriendsRepository,
    val friendRequestRepository: FriendRequestRepository,
    val npcsRepository: NpcsRepository,
)
