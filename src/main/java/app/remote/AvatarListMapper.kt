/*
 * Maps a friend request list response into a model. A response with no items list fails with
 * PlainIoException, but any single item whose conversion throws PlainIoException is dropped
 * instead. Each item's avatar URL comes from the avatar service by user id, and the next-batch
 * value is passed through unchanged.
 */
package app.remote

import app.avatar.AvatarService
import app.errors.PlainIoException
import app.friends.FriendRequestListResponse
import app.friends.api.FriendsApi
import friends.FriendRequestListModel

class FriendRequestsRemoteSource(internal val service: FriendsApi, internal val avatarService: AvatarService) {
    fun map(response: FriendRequestListResponse): FriendRequestListModel {
        val list = response.items
        if (list == null) {
            throw (PlainIoException())
        } else {
            val items = list.mapNotNull { itemResponse ->
                try {
                    itemResponse.toFriendRequest { userId ->
                        avatarService.avatarUrl(null, userId)
                    }
                } catch (e: PlainIoException) {
                    null
                }
            }
            return FriendRequestListModel(items, nextBatch = response.nextBatch)
        }
    }
}

/** FriendRequestRepository and the friend request continuations name this source so. */
typealias AvatarListMapper = FriendRequestsRemoteSource

/**
 * A further alias for the same class.
 */
typealias FriendRequestRemoteSource = FriendRequestsRemoteSource
